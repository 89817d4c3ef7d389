// Stand-in for GeckoLib 3.1 (not GeckoLib): only what this mod calls.
package software.bernie.geckolib3.geo.render.built;

public class GeoBone {
  public String name;

  public String getName() {
    return name;
  }
}
