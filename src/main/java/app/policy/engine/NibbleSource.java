/*
 * Exposes an activity flag, a weight, and a per-dimension acceptance test.
 */
package app.policy.engine;

public interface NibbleSource {

	boolean isActive();

	int getWeight();

	boolean accepts(int dim);

}
