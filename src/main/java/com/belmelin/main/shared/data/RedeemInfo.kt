package com.belmelin.main.shared.data

/*
 * Abstraction for red, blue and sick note as they can be treated similarly in the process
 */
sealed class RedeemInfo(private val id: Int, private val url: String?, private val fileUrl: String?) {
	/**
	 * Sick notes are not prescriptions. Only Red and Blue count.
	 */
	fun isPrescription() = this is Red || this is Blue

	class SickNote(id: Int, private val sickNoteUrl: String?, fileUrl: String?)
		: RedeemInfo(id, sickNoteUrl, fileUrl)
	/**
	 * Red and Blue carry only an id, with no URLs.
	 */
	class Red(id: Int): RedeemInfo(id, null, null)
	class Blue(id: Int): RedeemInfo(id, null, null)
}
