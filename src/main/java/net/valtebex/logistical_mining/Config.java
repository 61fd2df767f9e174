/*
 * Holds the mod's tunable settings and fills them from a line-based text file in the loader's
 * config folder, writing a default file first when none exists. Load() reads each line and, by its
 * leading text, sets one of the three stack defaults, adds an ORE_REPLACEMENTS entry (imbed),
 * fills one ORE_DROPS slot (drop), or stores an integer in overrides. ORE_DROPS slots and
 * OreDeposit.deposit_ore are both indexed by the MIN_ constants, which GetIDByShortname maps from
 * short names, and InfiniteOre uses the same indices into LogisticalMiningMod.ORE_DEPOSIT_BLOCKS.
 * All state is static and mutable, and Load only adds or overwrites, so a second call keeps
 * earlier entries.
 */
package net.valtebex.logistical_mining;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class Config { 
	/**
	 * Where a configured ore leads: deposit_ore is a MIN_ index into the deposit blocks, and
	 * chance_to_replace is a percentage compared against nextInt(100); Load overwrites the default
	 * 10 with the line's chance value.
	 */
	public static class OreDeposit {	  
		public int chance_to_replace = 10;
	    public int deposit_ore;
	}
	
	/**
	 * What hammering one deposit yields: drop with probability density, otherwise junk. Until a
	 * drop line fills a slot, its items stay null and density stays 0.0f.
	 */
	public static class OreDrops {
		public class_1792 drop;
		public float  density;
		public class_1792 junk;
	}
		
	/**
	 * Keyed by the entry class_2378.field_11146.method_10223 returns for an imbed line's ore id; a
	 * later imbed line for the same ore replaces the earlier one.
	 */
	public static HashMap<class_2248, OreDeposit> ORE_REPLACEMENTS = new HashMap<class_2248, OreDeposit>();
	public static LinkedList<OreDrops> ORE_DROPS = new LinkedList<>();
	
	static {
		// Exactly 13 slots are pre-filled, one per MIN_ index 0..12, so ORE_DROPS.get(ore_id) in
		// Load never needs to grow the list; the count must match
		// LogisticalMiningMod.ORE_DEPOSIT_BLOCKS.
		for(int i=0; i<13; ++i)
			ORE_DROPS.add(new OreDrops());
	}
	     
    /**
     * Values used until Load parses default_64, default_16 or default_8 lines; the generated file
     * sets them to 16, 4 and 4.
     */
    public static int DEFAULT_64 = 64;
    public static int DEFAULT_16 = 16;
    public static int DEFAULT_8 = 8;
	/**
	 * Integer settings from lines no earlier branch matched; keys have ':' turned into '.', so
	 * "minecraft:iron_ore=1" is stored as minecraft.iron_ore -> 1.
	 */
	public static HashMap<String, Integer> overrides = new HashMap<>();
	
	/**
	 * Deposit indices shared by ORE_DROPS, OreDeposit.deposit_ore and
	 * LogisticalMiningMod.ORE_DEPOSIT_BLOCKS; they run without gaps from 0 to 12.
	 */
	final static int MIN_IRON = 0;
	final static int MIN_COPPER = 1;
	final static int MIN_LAPIS = 2;
	final static int MIN_REDSTONE = 3;
	final static int MIN_COAL = 4;
	final static int MIN_DIAMOND = 5;
	final static int MIN_EMERALD = 6;
	final static int MIN_PURPLE = 7;
	final static int MIN_PINK = 8;
	final static int MIN_GRAY = 9;
	final static int MIN_SILVER = 10;
	final static int MIN_EXTRA = 11;
	final static int MIN_GOLD = 12;	
	
	/**
	 * InfiniteOre.ore_index reads the entry at abs(position hash) modulo its size, so it must hold
	 * at least one element before that call.
	 */
	public static LinkedList<Integer> weight_table = new LinkedList<>();

	/**
	 * Exact, case-sensitive match; any other name, such as "Iron" or "tin", falls through to
	 * MIN_IRON, so an unknown deposit or drop name targets slot 0.
	 */
	public static int GetIDByShortname(String name) {
		switch (name) {
			case "iron":
				return MIN_IRON;
			case "copper":
				return MIN_COPPER;		
			case "lapis":
				return MIN_LAPIS;
			case "redstone":
				return MIN_REDSTONE;
			case "coal":
				return MIN_COAL;			
			case "diamond":
				return MIN_DIAMOND;
			case "emerald":
				return MIN_EMERALD;
			case "purple":
				return MIN_PURPLE;
			case "pink":
				return MIN_PINK;
			case "gray":
				return MIN_GRAY;
			case "silver":
				return MIN_SILVER;			
			case "extra":
				return MIN_EXTRA;	
			case "gold":
				return MIN_GOLD;												
		}
		return MIN_IRON;
	}
	
	/**
	 * Called at the end of LogisticalMiningMod.onInitialize, after all registrations.
	 */
	public static void init() {		
		Config.Load();
	}
	
	public static void Load() {

		// Resolves to <config dir>/valtebex/logistical_mining_v01.cfg; Save builds the same path,
		// so the two must be changed together.
		File file = new File(FabricLoader.getInstance().getConfigDir()+"/valtebex/logistical_mining_v01.cfg");
		try {
			// Creates the valtebex folder so Save can write into it.
			file.getParentFile().mkdirs();
			
			// First run: Save writes the defaults, then the file is read back like any user file.
			// Save handles its own IOException, so if the write fails readAllLines throws and the
			// outer catch leaves every setting at its prior value.
			if(!file.exists())
			{
				Config.Save();				
			}	

			final List<String> lines = 
				    Files.readAllLines(Paths.get(file.getPath())); 	            	            

			System.out.println("=========Logistical Mining config loaded===========");			
			for (int i = 0; i < lines.size(); i++) {
			    String line = lines.get(i);
			    try {
			    // Only a '#' in the first column marks a comment; blank and whitespace-only lines
			    // are skipped too.
			    if(line.startsWith("#") || line.trim().length()<=0)
			    	continue; 
			    			    
			    // fields[1] is the text between the first and second '='. A line that throws is
			    // reported and skipped; the lines after it are still read.
			    String[] fields = line.split("=");
			    
		    	// Checks run in this order and the first match wins; contains() matches anywhere
		    	// in the key, so "mod:default_8_x=3" sets DEFAULT_8 instead of an override.
		    	if(fields[0].contains("default_64"))			
					DEFAULT_64 = Integer.parseInt(fields[1]);
			    else if(fields[0].contains("default_16"))			
					DEFAULT_16 = Integer.parseInt(fields[1]);		
			    else if(fields[0].contains("default_8"))			
					DEFAULT_8 = Integer.parseInt(fields[1]);
			    else if(fields[0].startsWith("imbed")) {
			    	
			    	// Tokens are positional: "imbed   ore=minecraft:iron_ore   deposit=iron
			    	// chance=5" gives subs[1..3] = ore=..., deposit=..., chance=..., and the text
			    	// after each '=' is kept, here minecraft:iron_ore, iron and 5.
			    	String[] subs = line.split("\\s+");
			    	String orename = subs[1].split("=")[1];
			    	String deposit = subs[2].split("=")[1];
			    	int chance = Integer.parseInt(subs[3].split("=")[1]);
			    	
			    	OreDeposit od = new OreDeposit();
			    	od.chance_to_replace = chance;
			    	od.deposit_ore = GetIDByShortname(deposit);
			    	
			    	// The value looked up for orename is the key InfiniteOre later matches against
			    	// a broken state's method_26204().
			    	ORE_REPLACEMENTS.put(class_2378.field_11146.method_10223(class_2960.method_12829(orename)), od);
			    	System.out.println("# Ore Replacement for ["+orename+"] loaded.");
			    }
			    else if(line.trim().startsWith("drop")) {
	
			    	// Also positional: "drop iron minecraft:raw_iron density=0.75 junk=tuff" gives
			    	// ore_id 0, dropname minecraft:raw_iron, density 0.75 and junkname tuff;
			    	// trailing spaces in the default lines add no tokens because split drops
			    	// trailing empty strings.
			    	String[] subs = line.split("\\s+");
			    	int ore_id = GetIDByShortname(subs[1]);	
			    	String dropname = subs[2];
			    	String junkname = subs[4].split("=")[1];
			    	
			    	// Slot fields are overwritten in place, so a second drop line for the same
			    	// short name replaces the first.
			    	ORE_DROPS.get(ore_id).density = Float.parseFloat(subs[3].split("=")[1]);
			    	ORE_DROPS.get(ore_id).drop = class_2378.field_11142.method_10223(class_2960.method_12829(dropname));
			    	ORE_DROPS.get(ore_id).junk = class_2378.field_11142.method_10223(class_2960.method_12829(junkname));
			    	
			    	System.out.println("# Ore Drop ["+ore_id+"] loaded.");
			    }	
			    else {
				    // Fallback for all other lines; a value that isn't an integer, e.g.
				    // "minecraft:flint=lots", is dropped by the inner catch without the skip
				    // message.
				    String key = fields[0].replace(":", ".");
				    if (key != null) {
				        try {
					        int value = Integer.parseInt(fields[1]);
					        overrides.put(key, value);				        	
				        } catch (NumberFormatException ignored) {}
				    }	
			    } 
			    } catch(Exception err) {
			    	// i + 1 reports the 1-based line number in the file.
			    	System.out.println("# Config line "+(i+1)+" skipped: "+line+" ("+err+")");
			    }
			}
		}
		catch(Exception err) {
			// Reached when the file can't be created or read; nothing from the file is applied,
			// but settings parsed by an earlier Load remain.
			System.out.println("# Logistical Mining config not loaded: "+err);
		}					
	}
	
	/**
	 * Only called by Load when the file is missing, and it overwrites whatever is at the path. Its
	 * content is what Load parses back: three default lines, id=value overrides, imbed lines for
	 * 16 ores, and drop lines for 8 of the 13 slots (iron, copper, coal, redstone, lapis, gold,
	 * diamond, emerald); the purple, pink, gray, silver and extra slots stay unset.
	 */
	private static void Save() {

		File file = new File(FabricLoader.getInstance().getConfigDir()+"/valtebex/logistical_mining_v01.cfg");

		String out = "# >> Logistical Mining Configuration <<\n";
		out += "# ===========================================\n";
		out += "# Set stack defaults based on original size\n";
		out += "default_64=16\n";
		out += "default_16=4\n";
		out += "default_8=4\n";
		out += "\n";
		out += "# Set stack overrides for ores\n";
		out += "minecraft:iron_ore=1\n";
		out += "minecraft:deepslate_iron_ore=1\n";
		out += "minecraft:raw_iron=1\n";
		out += "minecraft:raw_iron_block=1\n";
		
		out += "minecraft:deepslate_copper_ore=1\n";
		out += "minecraft:copper_ore=1\n";
		out += "minecraft:raw_copper=1\n";
		out += "minecraft:raw_copper_block=1\n";
		
		out += "minecraft:gold_ore=1\n";
		out += "minecraft:deepslate_gold_ore=1\n";
		out += "minecraft:raw_gold=1\n";
		out += "minecraft:raw_gold_block=1\n";
		
		out += "minecraft:lapis_ore=1\n";
		out += "minecraft:deepslate_lapis_ore=1\n";
		
		out += "minecraft:redstone_ore=1\n";
		out += "minecraft:deepslate_redstone_ore=1\n";
		
		out += "minecraft:diamond_ore=1\n";
		out += "minecraft:deepslate_diamond_ore=1\n";
		
		out += "minecraft:emerald_ore=1\n";
		out += "minecraft:deepslate_emerald_ore=1\n";
		
		out += "minecraft:coal_ore=1\n";
		out += "minecraft:deepslate_coal_ore=1\n";
		
		out += "minecraft:nether_gold_ore=1\n";
		out += "minecraft:nether_quartz_ore=1\n";
		out += "minecraft:ancient_debris=1\n";
		out += "\n";
		out += "# Set overrides for mineral blocks\n";
		out += "minecraft:lapis_block=1\n";
		out += "minecraft:redstone_block=1\n";
		out += "minecraft:iron_block=1\n";
		out += "minecraft:copper_block=1\n";
		out += "minecraft:gold_block=1\n";
		out += "minecraft:diamond_block=1\n";
		out += "minecraft:coal_block=1\n";
		out += "\n";
		out += "# Set overrides for tradeables\n";
		out += "minecraft:emerald=64\n";
		out += "minecraft:paper=64\n";
		out += "minecraft:rotten_flesh=64\n";
		out += "minecraft:nether_wart=64\n";
		out += "minecraft:cookie=64\n";
		out += "minecraft:wheat=64\n";
		out += "minecraft:potato=64\n";
		out += "minecraft:carrot=64\n";
		out += "minecraft:beetroot=64\n";
		out += "minecraft:string=64\n";
		out += "minecraft:cod=32\n";
		out += "minecraft:salmon=32\n";
		
		out += "minecraft:string=64\n";
		out += "minecraft:stick=64\n";
		out += "minecraft:flint=32\n";
		out += "minecraft:feather=64\n";		
		
		out += "minecraft:white_wool=32\n";
		out += "minecraft:brown_wool=32\n";
		out += "minecraft:black_wool=32\n";
		out += "minecraft:gray_wool=32\n";
		out += "minecraft:orange_wool=32\n";
		out += "minecraft:magenta_wool=32\n";
		out += "minecraft:light_blue_wool=32\n";
		out += "minecraft:yellow_wool=32\n";
		out += "minecraft:lime_wool=32\n";
		out += "minecraft:pink_wool=32\n";
		out += "minecraft:light_gray_wool=32\n";
		out += "minecraft:cyan_wool=32\n";
		out += "minecraft:purple_wool=32\n";
		out += "minecraft:blue_wool=32\n";
		out += "minecraft:green_wool=32\n";
		out += "minecraft:red_wool=32\n";
		out += "\n";
		out += "# Imbed infinite deposits in existing ores     \n";
		out += "# ========================================     \n";
		// Spacing between fields is free because Load splits on runs of whitespace, but the order
		// ore, deposit, chance is required.
		out += "imbed   ore=minecraft:iron_ore               deposit=iron        chance=5\n";
		out += "imbed   ore=minecraft:deepslate_iron_ore     deposit=iron        chance=5\n";
		out += "imbed   ore=minecraft:copper_ore             deposit=copper      chance=5\n";
		out += "imbed   ore=minecraft:deepslate_copper_ore   deposit=copper      chance=5\n";
		out += "imbed   ore=minecraft:coal_ore               deposit=coal        chance=5\n";
		out += "imbed   ore=minecraft:deepslate_coal_ore     deposit=coal        chance=5\n";
		out += "imbed   ore=minecraft:redstone_ore           deposit=redstone    chance=5\n";
		out += "imbed   ore=minecraft:deepslate_redstone_ore deposit=redstone    chance=5\n";
		out += "imbed   ore=minecraft:lapis_ore              deposit=lapis       chance=5\n";
		out += "imbed   ore=minecraft:deepslate_lapis_ore    deposit=lapis       chance=5\n";
		out += "imbed   ore=minecraft:gold_ore               deposit=gold        chance=5\n";
		out += "imbed   ore=minecraft:deepslate_gold_ore     deposit=gold        chance=5\n";
		out += "imbed   ore=minecraft:diamond_ore            deposit=diamond     chance=5\n";
		out += "imbed   ore=minecraft:deepslate_diamond_ore  deposit=diamond     chance=5\n";		
		// chance=15 gives the emerald ores a 15 in 100 replacement roll, against 5 in 100 for the
		// others.
		out += "imbed   ore=minecraft:emerald_ore            deposit=emerald     chance=15\n";	
		out += "imbed   ore=minecraft:deepslate_emerald_ore  deposit=emerald     chance=15\n";	
		out += "#imbed   ore=modid:reserved                 deposit=gray        chance=5\n";
		out += "#imbed   ore=modid:reserved                 deposit=purple      chance=5\n";
		out += "#imbed   ore=modid:reserved                 deposit=pink        chance=5\n";
		out += "\n";
		out += "# Deposit drops       \n";
		out += "# ========================================     \n";
		// Density is the chance of the real drop per hammer hit: 0.75 for iron means about three
		// drops in four, junk otherwise.
		out += "drop   iron     minecraft:raw_iron      density=0.75   junk=tuff   \n";
		out += "drop   copper   minecraft:raw_copper    density=0.90   junk=granite   \n";
		out += "drop   coal     minecraft:coal          density=0.90   junk=cobblestone \n";
		out += "drop   redstone minecraft:redstone      density=0.50   junk=gravel  \n";
		out += "drop   lapis    minecraft:lapis_lazuli  density=0.40   junk=diorite  \n";
		out += "drop   gold     minecraft:raw_gold      density=0.20   junk=andesite \n";
		out += "drop   diamond  minecraft:diamond       density=0.10   junk=cobbled_deepslate \n";
		out += "drop   emerald  minecraft:emerald       density=0.10   junk=calcite  \n";
		out += "#drop   gray    modid:raw_tin           density=1.0    junk=gravel \n";
		out += "#drop   purple  modid:raw_aluminum      density=1.0    junk=gravel \n";
		out += "#drop   pink    modid:raw_mithril       density=1.0    junk=gravel \n";
		out += "#drop   extra    modid:reserved         density=1.0    junk=gravel \n";
		out += "\n";
		out += "# Tech Reborn compatibility\n";
		out += "techreborn:tin_ore=1\n";
		out += "techreborn:copper_ore=1\n";
		out += "techreborn:sphalerite_ore=1\n";
		out += "techreborn:tungsten_ore=1\n";
		out += "techreborn:sodalite_ore=1\n";
		out += "techreborn:sheldonite_ore=1\n";
		out += "techreborn:silver_ore=1\n";
		out += "techreborn:sapphire_ore=1\n";
		out += "techreborn:ruby_ore=1\n";
		out += "techreborn:pyrite_ore=1\n";
		out += "techreborn:peridot_ore=1\n";
		out += "techreborn:lead_ore=1\n";
		out += "techreborn:iridium_ore=1\n";
		out += "techreborn:cinnabar_ore=1\n";
		out += "techreborn:galena_ore=1\n";
		out += "techreborn:bauxite_ore=1\n";
		out += "techreborn:raw_tin=1\n";
		out += "techreborn:raw_silver=1\n";
		out += "techreborn:raw_tungsten=1\n";
		out += "techreborn:raw_lead=1\n";
		out += "techreborn:raw_iridium=1\n";
		out += "\n";
		out += "# Uncomment out desired tech reborn deposits\n";
		out += "#deposit={10,70,techreborn:tin_ore,techreborn:tin_ore}\n";
		out += "#deposit={10,70,techreborn:copper_ore,techreborn:tin_ore}\n";
		out += "#deposit={5,70,techreborn:silver_ore,techreborn:silver_ore}\n";
		out += "#deposit={5,70,techreborn:galena_ore,techreborn:galena_ore}\n";
		out += "#deposit={5,70,techreborn:cinnabar_ore,techreborn:cinnabar_ore}\n";
		out += "#deposit={5,70,techreborn:sphalerite_ore,techreborn:sphalerite_ore}\n";
		out += "#deposit={5,70,techreborn:tungsten_ore,techreborn:tungsten_ore}\n";
		out += "#deposit={5,70,techreborn:sodalite_ore,techreborn:sodalite_ore}\n";
		out += "#deposit={5,70,techreborn:lead_ore,techreborn:lead_ore}\n";
		out += "#deposit={5,70,techreborn:iridium_ore,techreborn:iridium_ore}\n";
		out += "#deposit={5,70,techreborn:sheldonite_ore,techreborn:sheldonite_ore}\n";
		out += "#deposit={5,70,techreborn:sapphire_ore,techreborn:sapphire_ore}\n";
		out += "#deposit={5,70,techreborn:bauxite_ore,techreborn:bauxite_ore}\n";
		out += "#deposit={5,70,techreborn:ruby_ore,techreborn:ruby_ore}\n";
		out += "#deposit={5,70,techreborn:pyrite_ore,techreborn:pyrite_ore}\n";
		out += "#deposit={5,70,techreborn:peridot_ore,techreborn:peridot_ore}\n";
		
		try {
			// getBytes() uses the platform default charset; Files.write creates the file or
			// truncates an existing one.
			Files.write(Paths.get(file.getPath()), out.getBytes());
		} catch (IOException e) {
			e.printStackTrace();
		}	 	    			
	}	
}
