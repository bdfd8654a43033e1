package com.syretro.manager

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher activity. Its view model comes from the activity's store through Hilt's factory.
 */
@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    val viewModel: ManagerViewModel by ViewModelLazy(
        ManagerViewModel::class,
        MainActivityViewModelStoreProducer(this),
        MainActivityViewModelFactoryProducer(this),
        MainActivityViewModelExtrasProducer(null, this),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = MainActivityOnCreateContent(this)
        setContent { content() }
    }
}
