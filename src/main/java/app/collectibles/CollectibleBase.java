/*
 * Abstract base whose version() reports an unknown version; the shared INSTANCE is an anonymous
 * subclass that overrides it to return PackageVersion.VERSION instead.
 */
package app.collectibles;

import app.mock.builder.AnnotationView;

import java.io.Serializable;

import app.settings.PackageVersion;
import app.settings.Version;

public abstract class CollectibleBase extends AnnotationView implements Serializable 
{
	public static long serialVersionUID = 1L;
	
	public static CollectibleBase INSTANCE = new CollectibleBase() 
	{
		public static long serialVersionUID = 1L;

		@Override
		public Version version() 
		{
			return PackageVersion.VERSION;
		}
	};

	@Override
	public Version version()
	{
		return Version.unknownVersion();
	}
}
