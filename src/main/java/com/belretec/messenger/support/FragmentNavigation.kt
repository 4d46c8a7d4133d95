package com.belretec.messenger.support

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

// Written: navigation-fragment-ktx's Fragment.findNavController(), which no registry here
// serves at the navigation version in use; it hands on to NavHostFragment.findNavController.
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
