// Stand-in for Architectury's Platform: environment and config folder.
package dev.architectury.platform;

import dev.architectury.utils.Env;
import java.nio.file.Path;

public class Platform {
    public static Env environment = Env.CLIENT;
    public static Path getConfigFolder() { return Path.of("config"); }
}
