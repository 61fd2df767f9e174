/*
 * Stand-in for Fabric Loader's class loader, set as the system class loader (-Djava.system.class.loader): it defines
 * the game's, Fabric API's and the mods' classes itself, after passing their bytes through the Mixin transformer,
 * and leaves everything else to its parent.
 */
package net.fabricmc.loader.impl;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class GameClassLoader extends ClassLoader {
	private static final List<String> OWN = List.of("net.minecraft.", "net.fabricmc.fabric.", "net.valtebex.");
	private IMixinTransformer transformer;

	public GameClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (OWN.stream().noneMatch(name::startsWith))
			return super.loadClass(name, resolve);
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null)
				return loaded;
			byte[] bytes = bytes(name);
			if (bytes == null)
				throw new ClassNotFoundException(name);
			bytes = transformer().transformClassBytes(name, name, bytes);
			return defineClass(name, bytes, 0, bytes.length);
		}
	}

	/** Mixin starts when the first of the classes it may change is loaded. */
	private synchronized IMixinTransformer transformer() {
		if (transformer == null)
			transformer = LoaderMixinService.start();
		return transformer;
	}

	/** The class file of a class on the class path, or null. */
	static byte[] bytes(String name) {
		try (InputStream in = ClassLoader.getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
