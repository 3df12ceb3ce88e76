package com.belmelin.main.shared.data

//TODO check if we can put this redeem code detailed view type in another location
enum class RedeemDetailedViewType {
	/**
	 * Each constant names the combination of sick note, red and blue it covers.
	 */
	SICK_NOTE_ONLY,
	RED_ONLY,
	BLUE_ONLY,
	SICK_NOTE_RED,
	SICK_NOTE_BLUE,
	ALL,
}
