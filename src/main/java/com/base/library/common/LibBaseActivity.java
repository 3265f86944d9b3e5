package com.base.library.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the library's screens.
 */
public abstract class LibBaseActivity extends AppCompatActivity {
}
