/* Stand-in for Fabric Loader's FabricLoader: the config folder, <game dir>/config, the game dir being the working directory. */
package net.fabricmc.loader.api;

import java.nio.file.Path;

public interface FabricLoader {
	Path getConfigDir();

	static FabricLoader getInstance() {
		return () -> Path.of("config").toAbsolutePath();
	}
}
