/*
 * Content serializer with one shared, reassignable static instance, ACTIVE, and no behaviour of
 * its own.
 */
package app.lifecycle;

import core.ContentSerializer;

public class Lifecycle implements ContentSerializer {
    public static Lifecycle ACTIVE = new Lifecycle();
}
