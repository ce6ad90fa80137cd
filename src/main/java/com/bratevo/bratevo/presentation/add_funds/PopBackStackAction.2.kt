package com.bratevo.bratevo.presentation.add_funds

import androidx.navigation.NavController

class PopBackStackAction (
    private val  navController: NavController
){
    suspend operator fun invoke(){
        // Returns false when nothing can be popped; that result is ignored.
        navController.popBackStack()
    }
}
