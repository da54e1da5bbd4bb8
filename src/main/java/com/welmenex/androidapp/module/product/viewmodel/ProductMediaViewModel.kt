package com.welmenex.androidapp.module.product.viewmodel

import com.welmenex.androidapp.base.BaseViewModel

/**
 * View model of the product media viewer; the viewer takes all its data from the router data, so
 * it only carries the loading state of BaseViewModel.
 */
class ProductMediaViewModel : BaseViewModel()
