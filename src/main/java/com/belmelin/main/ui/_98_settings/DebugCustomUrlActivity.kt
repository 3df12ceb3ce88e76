/*
 * Declares an empty activity with no layout, state or behavior.
 */
package com.belmelin.main.ui._98_settings

import androidx.appcompat.app.AppCompatActivity

class DebugCustomUrlActivity : AppCompatActivity() {



}
