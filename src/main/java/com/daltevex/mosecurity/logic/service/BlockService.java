package com.daltevex.mosecurity.logic.service;

import com.daltevex.mosecurity.model.BlockEntry;

/**
 * Messages of the private space, as a restore puts them back.
 */
public interface BlockService {

	/**
	 * Whether a matching entry is already stored.
	 */
	boolean isExists(BlockEntry entry);

	long insert(BlockEntry entry);
}
