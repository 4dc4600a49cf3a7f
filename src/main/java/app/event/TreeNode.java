/*
 * Interface exposing a node's values as a string-keyed map.
 */
package app.event;

import java.util.Map;

public interface TreeNode {

    Map<String, Object> getValues();
}
