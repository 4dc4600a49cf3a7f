/*
 * Subclass of BaseValue that adds only a no-argument constructor marked with @Hook.
 */
package app.collectibles;

import unnamed.Hook;

public class DebugValueDefault
	extends BaseValue
{
	@Hook
	public DebugValueDefault()
	{
	}
}
