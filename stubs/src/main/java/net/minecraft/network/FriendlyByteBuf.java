// Stand-in for Minecraft 1.19.2 (not the game): only what this mod calls.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
  /**
   * A fixed 4096-byte buffer that is flipped on the first read, so all writes must come before any
   * read; the game wraps a growable Netty buffer.
   */
  private final ByteBuffer buf = ByteBuffer.allocate(4096);
  private boolean reading;

  private ByteBuffer read() {
    if (!reading) {
      buf.flip();
      reading = true;
    }
    return buf;
  }

  public FriendlyByteBuf writeInt(int value) {
    buf.putInt(value);
    return this;
  }

  public int readInt() {
    return read().getInt();
  }

  public FriendlyByteBuf writeFloat(float value) {
    buf.putFloat(value);
    return this;
  }

  public float readFloat() {
    return read().getFloat();
  }

  public FriendlyByteBuf writeBoolean(boolean value) {
    buf.put((byte) (value ? 1 : 0));
    return this;
  }

  public boolean readBoolean() {
    return read().get() != 0;
  }

  public FriendlyByteBuf m_130070_(String value) {
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    writeInt(bytes.length);
    buf.put(bytes);
    return this;
  }

  public String m_130277_() {
    byte[] bytes = new byte[readInt()];
    read().get(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
