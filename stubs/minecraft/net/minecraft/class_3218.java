/* Stand-in for Minecraft 1.18's ServerWorld (class_3218): a world that random-ticks its blocks. */
package net.minecraft;

import java.util.ArrayList;
import java.util.Map;

public class class_3218 extends class_1937 {
	/** One random tick for each block whose settings ask for random ticks. */
	public void randomTick() {
		for (Map.Entry<class_2338, class_2680> block : new ArrayList<>(blocks.entrySet()))
			if (block.getValue().method_26204().settings.randomTicks)
				block.getValue().method_26204().method_9514(block.getValue(), this, block.getKey(), field_9229);
	}
}
