/* Stand-in for Minecraft 1.18's World (class_1937): stores block states, sends neighbour updates, keeps drops and sounds. */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class class_1937 {
	public final Random field_9229 = new Random();
	public boolean raining;
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1799> drops = new ArrayList<>();
	public final List<class_3414> sounds = new ArrayList<>();

	/** The state at pos: air where nothing is set. */
	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	/** Sets the state at pos, then sends each of the six neighbours a neighbour update from pos. */
	public boolean method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
		for (int[] d : new int[][] {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}}) {
			class_2338 neighbour = new class_2338(pos.x() + d[0], pos.y() + d[1], pos.z() + d[2]);
			class_2680 neighbourState = method_8320(neighbour);
			neighbourState.method_26204().method_9612(neighbourState, this, neighbour, state.method_26204(), pos, false);
		}
		return true;
	}

	public boolean method_8419() {
		return raining;
	}

	public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound);
	}
}
