package core;

import buffers.BufferRecycler;

import support.RecyclerPool;

import text.TextCodec;

import java.lang.ref.SoftReference;

import unnamed.Hook;

/**
 * Helper class used to store {@link BufferRecycler} instances via
 * {@link SoftReference}s, bound to a {@link ThreadLocal} instance.
 * Used for thread-specific recycling of buffers.
 */
public class BufferRecyclers
{
  /*
  /**********************************************************************
  /* Constants
  /**********************************************************************
   */

  /**
   * System property name used for optionally enabling tracking of
   * recyclers.
   * Legal values "true" and "false" (default: "false")
   */
  public static String TRACK_REUSABLE_BUFFERS_PROPERTY
    = "com.fasterxml.jackson.core.util.BufferRecyclers.trackReusableBuffers";

  /**
   * Pool used for tracking managed recyclers, if enabled (via "-D"; see
   * {@link #TRACK_REUSABLE_BUFFERS_PROPERTY});
   * null if not enabled.
   */
  public static RecyclerPool recyclerPool;
  
  /*
  /**********************************************************************
  /* Static initialization
  /**********************************************************************
   */
  
  static {
    boolean trackReusableBuffers = false;
    try {
      trackReusableBuffers = "true".equals(System.getProperty(TRACK_REUSABLE_BUFFERS_PROPERTY));
    } catch (SecurityException e) {
      // Log? Don't think we can stop it anyway here...?
    }
    recyclerPool = trackReusableBuffers
        ? RecyclerPool.newTrackingPool() : null;
    
    bufferRecyclerRef = new ThreadLocal<SoftReference<BufferRecycler>>();
  }

  /*
  /**********************************************************************
  /* Life-cycle
  /**********************************************************************
   */

  /**
   * Thread-local soft reference to the {@link BufferRecycler} of this thread.
   */
  public static ThreadLocal<SoftReference<BufferRecycler>> bufferRecyclerRef;

  /**
   * Method used for accessing {@link BufferRecycler} that this thread has;
   * create if none yet created.
   */
  @Hook
  public static BufferRecycler getBufferRecycler()
  {
      SoftReference<BufferRecycler> ref = bufferRecyclerRef.get();
      BufferRecycler br = (ref == null) ? null : ref.get();
      if (br == null) {
          br = new BufferRecycler();
          if (recyclerPool != null) {
              ref = recyclerPool.wrapAndTrack(br);
          } else {
              ref = new SoftReference<BufferRecycler>(br);
          }
          bufferRecyclerRef.set(ref);
      }
      return br;
  }

  /**
   * @return Number of {@link BufferRecycler} instances tracked by the pool;
   *   -1 if tracking is not enabled
   */
  @Hook
  public static int getTrackedBufferCount() {
      return (recyclerPool == null) ? -1 : recyclerPool.size();
  }

  /*
  /**********************************************************************
  /* Encoding/decoding support
  /**********************************************************************
   */

  @Deprecated
  @Hook
  public static byte[] asBytes(String str) {
      return TextCodec.getInstance().toBytes(str);
  }

  /**
   * Encodes given {@link String} into bytes using the shared {@link TextCodec}.
   */
  @Deprecated
  @Hook
  public static byte[] asByteArray(String input) {
      return TextCodec.getInstance().encodeToBytes(input);
  }
  
  /**
   * Access to shared instance of {@link TextCodec}.
   */
  @Deprecated
  @Hook
  public static TextCodec codec() {
      return TextCodec.getInstance();
  }
  
  /*
  /**********************************************************************
  /* Char processing
  /**********************************************************************
   */
   
  /**
   * Converts given {@link String} into chars using the shared {@link TextCodec}.
   */
  @Deprecated
  @Hook
  public static char[] asChars(final String input) {
    return TextCodec.getInstance().toChars(input);
  }

  /**
   * Appends given content to the builder using the shared {@link TextCodec}.
   */
  @Deprecated
  @Hook
  public static void appendChars(final CharSequence input, StringBuilder contentBuilder) {
    TextCodec.getInstance().appendTo(input, contentBuilder);
  }

  @Hook
  public BufferRecyclers() {
  }
}
