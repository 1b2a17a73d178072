/*
 * A mutable holder that is filled through setters and read through getters: the Storefront
 * product, its variant list and a colour-to-variant map. The setters store the list and map they
 * are given, not copies, so a caller's later changes show up here too.
 */
package com.alvetor.arsenal.models.store;

import com.shopify.buy3.Storefront;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/** A store product with its variants, and the variant that shows each colour. */
public class ProductModel implements Serializable {
    private Storefront.Product product;
    private List<Storefront.ProductVariant> productVariants;
    /**
     * Keyed by colour; a HashMap keeps one value per key, so each colour maps to exactly one
     * variant even when several variants share it.
     */
    private HashMap<String, Storefront.ProductVariant> colorMapData;

    public Storefront.Product getProduct() { return product; }

    public void setProduct(Storefront.Product product) { this.product = product; }

    public List<Storefront.ProductVariant> getProductVariants() { return productVariants; }

    public void setProductVariants(List<Storefront.ProductVariant> productVariants) { this.productVariants = productVariants; }

    public HashMap<String, Storefront.ProductVariant> getColorMapData() { return colorMapData; }

    public void setColorMapData(HashMap<String, Storefront.ProductVariant> colorMapData) { this.colorMapData = colorMapData; }
}
