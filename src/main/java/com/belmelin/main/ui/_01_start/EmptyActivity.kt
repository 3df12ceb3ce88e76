package com.belmelin.main.ui._01_start

import androidx.appcompat.app.AppCompatActivity

/**
 * Activity without any content or behavior of its own.
 */
class EmptyActivity : AppCompatActivity()
