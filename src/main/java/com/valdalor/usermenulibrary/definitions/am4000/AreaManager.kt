/*
 * Holds the current secondary areas, takes a copy of each new list as a backup, and passes
 * index-based clicks to the callback given at construction.
 */
package com.valdalor.usermenulibrary.definitions.am4000

import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel

class AreaManager(val click: (SecondaryAreaViewModel, Int) -> Unit)
{
	var areas: List<SecondaryAreaViewModel> = listOf()
		set( value )
		{
			field = value
			backupAreas = value.toList()
		}

	val areaCount get() =  areas.size
	/**
	 * Uses the first area's max for the whole list; 0 when the list is empty.
	 */
	val areaMax get() =  if( areas.isNotEmpty() ) areas[0].max else 0

	fun getAreaAt( idx: Int ) : SecondaryAreaViewModel
	{
		return areas[idx]
	}

	/**
	 * Set only by the areas setter, and the listOf() initializer does not run that setter, so
	 * reading this before any assignment throws.
	 */
	lateinit var backupAreas: List<SecondaryAreaViewModel>

	fun onAreaClicked( idx: Int )
	{
		click( getAreaAt(idx), idx )
	}
}
