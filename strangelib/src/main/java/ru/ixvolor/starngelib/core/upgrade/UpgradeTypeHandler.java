/*
 * Indexes upgrade types twice for each mod id: once by the string from StringUtil.IdWithKey on mod
 * id and key, and once by meta number. register fills both indexes and throws
 * IllegalStateException when either the key or the meta is already taken for that mod. The getters
 * hand back the inner map for one mod id, or null if that mod has registered nothing.
 */
package ru.ixvolor.starngelib.core.upgrade;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.HashMap;
import java.util.Map;

import ru.ixvolor.starngelib.api.common.upgradeModule.UpgradeType;
import ru.ixvolor.starngelib.util.StringUtil;

public class UpgradeTypeHandler {

	/**
	 * Keyed by mod id; an equal id finds the entry whichever String instance holds it.
	 */
	private static final Map<String, Map<String, UpgradeType>> ID_NAME_TYPE_MAP = new HashMap<>();
	/**
	 * Per mod id, meta number to type, held in a fastutil int-keyed map.
	 */
	private static final Map<String, Map<Integer, UpgradeType>> ID_META_TYPE_MAP = new HashMap<>();

	public static void register(UpgradeType type) {
		String key = StringUtil.IdWithKey(type.getModId(), type.getKey());

		Map<String, UpgradeType> mapName = ID_NAME_TYPE_MAP.get(type.getModId());

		// The first type for a mod id builds its inner map here; the put on the next lines stores
		// it under the mod id.
		if (mapName == null) {
			mapName = new HashMap<>();
		}

		if (mapName.containsKey(key)) {
			throw new IllegalStateException("duplicate id: " + key);
		}

		mapName.put(key, type);
		ID_NAME_TYPE_MAP.put(type.getModId(), mapName);


		Map<Integer, UpgradeType> mapMeta = ID_META_TYPE_MAP.get(type.getModId());

		if (mapMeta == null) {
			mapMeta = new Int2ObjectOpenHashMap<>();
		}

		// The meta is boxed to an Integer for the check, so two types of one mod sharing a meta
		// clash even when their keys differ.
		if (mapMeta.containsKey(type.getMeta())) {
			throw new IllegalStateException("duplicate id: " + key);
		}

		mapMeta.put(type.getMeta(), type);
		ID_META_TYPE_MAP.put(type.getModId(), mapMeta);
	}


	/**
	 * Returns the stored inner map itself, not a copy.
	 */
	public static Map<String, UpgradeType> getTypesNameMapByModId(String modId) {
		return ID_NAME_TYPE_MAP.get(modId);
	}

	public static Map<Integer, UpgradeType> getTypesMetaMapByModId(String modId) {
		return ID_META_TYPE_MAP.get(modId);
	}
}
