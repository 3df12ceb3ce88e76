/*
 * An empty activity with no layout or behavior of its own.
 */
package com.belmelin.main.ui._03_login

import androidx.appcompat.app.AppCompatActivity

class TestalotDebugAccountGenerationActivity : AppCompatActivity() {

}
