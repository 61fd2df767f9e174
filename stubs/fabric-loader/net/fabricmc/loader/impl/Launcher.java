/*
 * Stand-in for Fabric Loader's launcher: with GameClassLoader as the system class loader it runs the game's bootstrap,
 * calls every "main" entrypoint that the fabric.mod.json files on the class path list, then every "client" one,
 * then runs the game's main class: the example, or the class named as the first argument.
 */
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public class Launcher {
	private static boolean launched;

	public static void main(String[] args) throws Exception {
		launch();
		String game = args.length > 0 ? args[0] : "net.minecraft.Example";
		String[] gameArgs = args.length > 0 ? Arrays.copyOfRange(args, 1, args.length) : args;
		load(game).getMethod("main", String[].class).invoke(null, (Object) gameArgs);
	}

	/** Loads the mods once: the game's bootstrap, then the main entrypoints, then the client ones. */
	public static synchronized void launch() throws Exception {
		if (launched)
			return;
		launched = true;
		load("net.minecraft.class_2966").getMethod("method_12851").invoke(null);
		List<JsonObject> mods = mods();
		for (JsonObject mod : mods)
			for (String entrypoint : entrypoints(mod, "main"))
				((ModInitializer) load(entrypoint).getConstructor().newInstance()).onInitialize();
		for (JsonObject mod : mods)
			for (String entrypoint : entrypoints(mod, "client"))
				((ClientModInitializer) load(entrypoint).getConstructor().newInstance()).onInitializeClient();
	}

	/** The fabric.mod.json of each mod on the class path. */
	static List<JsonObject> mods() throws IOException {
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(new JsonParser().parse(reader).getAsJsonObject());
			}
		return mods;
	}

	private static List<String> entrypoints(JsonObject mod, String name) {
		List<String> classes = new ArrayList<>();
		if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has(name))
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray(name))
				classes.add(entrypoint.getAsString());
		return classes;
	}

	private static Class<?> load(String name) throws ClassNotFoundException {
		return Class.forName(name, true, ClassLoader.getSystemClassLoader());
	}
}
