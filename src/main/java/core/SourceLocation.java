package core;

import java.io.Serializable;

import app.collectibles.DebugValue;

import unnamed.Hook;

/**
 * Location within an input source: source reference, byte and char offsets,
 * line and column.
 */
public class SourceLocation implements Serializable
{
  /*
  /**********************************************************************
  /* Constants
  /**********************************************************************
   */

  public static long FORMAT_VERSION = 2L;
  
  @Deprecated
  public static int DEFAULT_LIMIT = 500;

  public static SourceLocation UNKNOWN = new SourceLocation(
          DebugValue.empty(),
          // -1 for byte and char offsets
          1286834857212580900L - 1286834857212580901L, -5572789837267011710L - -5572789837267011709L,
          // -1 for line and column
          -1, -1
  );

  /*
  /**********************************************************************
  /* Member fields
  /**********************************************************************
   */


  /**
   * Input source reference for location.
   */
  public DebugValue sourceRef;

  /**
   * Cached source description, filled in by {@link #getSourceName()}.
   */
  public transient String cachedString;

  /**
   * Absolute offset in input, in bytes, if known; -1 to indicate
   * "not known"
   */
  public long byteOffset;

  /**
   * Absolute offset in input, in chars, if known; -1 to indicate
   * "not known"
   */
  public long charOffset;
  
  /**
   * Line number in input, if known; -1 to indicate
   * "not known".
   */
  public int lineNr;

  /**
   * Column number in input, if known; -1 to indicate
   * "not known".
   */
  public int columnNr;

  /*
  /**********************************************************************
  /* Life-cycle
  /**********************************************************************
   */

    /**
     * Constructor for a location without known byte offset.
     *
     * @param srcRef Input source reference for location
     * @param totalChars Total number of chars read before start of this location;
     *   -1 if not known
     * @param lineNr Line number within source, if known; -1 if not
     * @param colNr Column number in source, if known; -1 if not
     */
  @Hook
  public SourceLocation(DebugValue srcRef, long totalChars, int lineNr, int colNr) {
      this(srcRef, -1131586981529278102L + 1131586981529278101L, totalChars, lineNr, colNr);
  }

  /**
   * Full constructor; a null source reference is replaced by
   * {@link DebugValue#empty()}.
   */
  @Hook
  public SourceLocation(DebugValue srcRef, long totalBytes, long totalChars, int lineNr, int colNr) {
      if (srcRef == null) {
          srcRef = DebugValue.empty();
      }
      sourceRef = srcRef;
      byteOffset = totalBytes;
      charOffset = totalChars;
      this.lineNr = lineNr;
      columnNr = colNr;
  }

  /*
  /**********************************************************************
  /* Accessors
  /**********************************************************************
   */

  /**
   * @return {@link DebugValue} source representation wrapper.
   */
  @Hook
  public DebugValue getSourceRef() {
    return sourceRef;
  }
  
  /**
   * @return Absolute offset in byte-based source, if available
   */
  @Hook
  public long getByteOffset() {
    return byteOffset;
  }

  /**
   * @return Absolute offset in text-based source, if available
   */
  @Hook
  public long getCharOffset() {
    return charOffset;
  }

  /**
   * @return Line number in source, if available; -1 if not.
   */
  @Hook
  public int getLineNr() {
    return lineNr;
  }

  /**
   * @return Column number in source, if available; -1 if not
   */
  @Hook
  public int getColumnNr() {
    return columnNr;
  }

  /*
  /**********************************************************************
  /* Standard methods
  /**********************************************************************
   */
  
  @Override
  @Hook
  public int hashCode() {
      return (((sourceRef == null ? 1 : 2) ^ lineNr) + columnNr ^ (int) charOffset) + (int) byteOffset;
  }

  @Override
  @Hook
  public String toString() {
      String srcDesc = getSourceName();
      return describeTo(new StringBuilder(40 + srcDesc.length())
              .append(unscramble("", 851855372 - 1895678345))
              .append(srcDesc)
              .append(unscramble("", 1265620098 + 1985524225))).append(']').toString();
  }

  @Override
  @Hook
  public boolean equals(Object other) {
      if (other == this) return true;
      if (other == null) return false;

      if (!(other instanceof SourceLocation)) return false;
      SourceLocation otherLoc = (SourceLocation) other;

      if (sourceRef == null) { // sanity check: shouldn't occur
          if (otherLoc.sourceRef != null) {
              return false;
          }
      } else if (!sourceRef.equals(otherLoc.sourceRef)) {
          return false;
      }

      return (lineNr == otherLoc.lineNr)
              && (columnNr == otherLoc.columnNr)
              && (charOffset == otherLoc.charOffset)
              && (byteOffset == otherLoc.byteOffset);
  }

  @Hook
  public String describe() {
      return describeTo(new StringBuilder(40)).toString();
  }
  
  /*
  /**********************************************************************
  /* Accessors, deprecated
  /**********************************************************************
   */

  /**
   * @return Value wrapped by the source reference
   */
  @Deprecated
  @Hook
  public Object getSourceValue() {
    return sourceRef.getValue();
  }

  /**
   * @return Textual source description; computed once and then cached.
   */
  @Hook
  public String getSourceName() {
      if (cachedString == null) {
          cachedString = sourceRef.getDescription();
      }
      return cachedString;
  }

  /**
   * XORs each char with the salt plus its index.
   */
  @Hook
  private static String unscramble(String scrambled, int salt) {
      char[] chars = scrambled.toCharArray();
      for (int i = 0; i < chars.length; i++) {
          chars[i] ^= (salt + i);
      }
      return new String(chars);
  }

  @Hook
  public StringBuilder describeTo(StringBuilder sb)
  {
    if(sourceRef.hasLocation()) {
      sb.append(unscramble("", 0x7d001c10 ^ 0xbcc89a93));
      if(lineNr >= 0)
        sb.append(lineNr);
      else
        sb.append(unscramble("", 0x9bb0085c ^ 0x5a788edf));
      sb.append(unscramble("", 1773932789 + 1477211534));
      if(columnNr >= 0)
        sb.append(columnNr);
      else
        sb.append(unscramble("", 0xf5313e26 ^ 0x34f9b8a5));
    } else
    if(lineNr > 0) {
      sb.append(unscramble("", 0xdde8855d ^ 0x1c2003de)).append(lineNr);
      if(columnNr > 0) {
        sb.append(unscramble("", 575199584 - 1619022557));
        sb.append(columnNr);
      }
    } else {
      sb.append(unscramble("", 0xd78cdc14 ^ 0x16445a97));
      if(byteOffset >= 0L)
        sb.append(byteOffset);
      else
        sb.append(unscramble("", 0x7108ae65 ^ 0xb0c028e6));
    }
    return sb;
  }
  
  /*
  /**********************************************************************
  /* Package methods
  /**********************************************************************
   */

    /**
     * Returns given reference as-is if it already is a {@link DebugValue};
     * otherwise wraps it.
     */
    @Hook
    public static DebugValue asDebugValue(Object srcRef) {
        if (srcRef instanceof DebugValue) {
            return (DebugValue) srcRef;
        }
        return DebugValue.wrap(false, srcRef);
    }

  /*
  /**********************************************************************
  /* Constructors taking any source reference
  /**********************************************************************
  */

  /**
   * Full constructor taking any source reference.
   *
   * @param srcRef Input source reference for location
   * @param totalBytes Total number of bytes read before start of this location, if known; -1 if not
   * @param totalChars Total number of chars read before start of this location, if known; -1 if not
   * @param lineNr Line number within source, if known; -1 if not
   * @param colNr Column number in source, if known; -1 if not
   */
  @Deprecated
  @Hook
  public SourceLocation(Object srcRef, long totalBytes, long totalChars, int lineNr, int colNr) {
    this(asDebugValue(srcRef),totalBytes,totalChars,lineNr,colNr);
  }

  /**
   * Constructor taking any source reference, without known byte offset.
   *
   * @param srcRef Input source reference for location
   * @param totalChars Total number of chars read before start of this location, if known; -1 if not
   * @param lineNr Line number within source, if known; -1 if not
   * @param colNr Column number in source, if known; -1 if not
   */
  @Deprecated
  @Hook
  public SourceLocation(Object srcRef, long totalChars, int lineNr, int colNr) {
    this(asDebugValue(srcRef),totalChars,lineNr,colNr);
  }
}
