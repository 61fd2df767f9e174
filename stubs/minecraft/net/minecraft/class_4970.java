/* Stand-in for Minecraft 1.18's AbstractBlock (class_4970): block settings, kept on the block, and the hooks the world calls. */
package net.minecraft;

import java.util.Random;

public abstract class class_4970 {
	public final class_2251 settings;

	protected class_4970(class_2251 settings) {
		this.settings = settings;
	}

	/** Called by the world on each of the six neighbours of a position whose block was set. */
	public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 block, class_2338 fromPos, boolean notify) {
	}

	/** Called by the world on each block whose settings ask for random ticks. */
	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, Random random) {
	}

	public static class class_2251 {
		public final class_3614 material;
		public float hardness, resistance;
		public boolean collidable = true, randomTicks;
		public class_2498 sounds;

		private class_2251(class_3614 material) {
			this.material = material;
		}

		public static class_2251 method_9637(class_3614 material) {
			return new class_2251(material);
		}

		public class_2251 method_9629(float hardness, float resistance) {
			this.hardness = hardness;
			this.resistance = resistance;
			return this;
		}

		public class_2251 method_9632(float strength) {
			return method_9629(strength, strength);
		}

		public class_2251 method_9634() {
			collidable = false;
			return this;
		}

		public class_2251 method_9640() {
			randomTicks = true;
			return this;
		}

		public class_2251 method_9626(class_2498 sounds) {
			this.sounds = sounds;
			return this;
		}
	}
}
