package app.config;

import unnamed.Hook;

/**
 * Time range representation with count.
 * Holds start and end timestamps and a count.
 */
public class TimeRange {

    /**
     * The start time of this range
     */
    public long start;

    /**
     * The end time of this range
     */
    public long end;

    /**
     * The count associated with this time range
     */
    public int count;

    /**
     * Full constructor.
     */
    @Hook
    public TimeRange(long start, long end, int count) {
        this.start = start;
        this.end = end;
        this.count = count;
    }

    /**
     * Gets the end time.
     *
     * @return The end time
     */
    @Hook
    public long getEnd() {
        return end;
    }

    /**
     * Gets the count.
     *
     * @return The count associated with this time range
     */
    @Hook
    public int getCount() {
        return count;
    }

    /**
     * Gets the start time.
     *
     * @return The start time
     */
    @Hook
    public long getStart() {
        return start;
    }
}
