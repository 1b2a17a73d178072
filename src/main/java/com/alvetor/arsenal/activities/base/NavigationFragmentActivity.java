package com.alvetor.arsenal.activities.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the screens that open from the app's navigation and host fragments (the chat screens).
 */
public abstract class NavigationFragmentActivity extends AppCompatActivity {
}
