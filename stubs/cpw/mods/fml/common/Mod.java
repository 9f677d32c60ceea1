// Stand-in for FML's @Mod and the annotations that mark a mod's instance and its lifecycle methods.
package cpw.mods.fml.common;

public @interface Mod {
	String modid();

	String name();

	String version();

	String dependencies();

	@interface Instance {
		String value();
	}

	@interface PreInit {}

	@interface Init {}

	@interface PostInit {}

	@interface ServerStarting {}
}
