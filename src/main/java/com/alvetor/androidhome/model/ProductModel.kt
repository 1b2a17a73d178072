package com.alvetor.androidhome.model

/** The home's store products are the store's: one class under both names. */
typealias ProductModel = com.alvetor.arsenal.models.store.ProductModel
