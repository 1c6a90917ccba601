package app.ui.common

import android.content.Context
import androidx.fragment.app.Fragment
import app.feature.fragment.factory.createFragment

/** The fragment the app's route table has for [route], or null. */
fun getFragment(context: Context, route: String): Fragment? = context.createFragment(route)
