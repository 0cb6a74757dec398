/*
 * Holds a mutable SoundName list and a chosen-name string as shared singleton state.
 */
package com.cyrivia.funnyprank.utils

import com.cyrivia.funnyprank.data.model.SoundName

object ItemNameSound {
    var nameSoundItem: ArrayList<SoundName> = arrayListOf()
    var nameChoose: String = ""
}
