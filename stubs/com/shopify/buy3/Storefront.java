// Stand-in for the Shopify storefront SDK's Storefront types (com.shopify.buy3, not on Maven
// Central): only the members the app calls. Queries write their GraphQL text as fields are
// chosen; answers are read from the response's JSON by field name.
package com.shopify.buy3;

import com.google.gson.Gson;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class Storefront {

    public interface Definition<Q> {
        void define(Q query);
    }

    /**
     * Only CREATED is defined here; the SDK's enum has further keys, such as TITLE and PRICE.
     */
    public enum ProductCollectionSortKeys { CREATED }

    /**
     * Only POSITION is defined here; the SDK's enum also has keys such as TITLE and SKU.
     */
    public enum ProductVariantSortKeys { POSITION }

    public static QueryRootQuery query(Definition<QueryRootQuery> definition) {
        QueryRootQuery query = new QueryRootQuery();
        definition.define(query);
        return query;
    }

    /** A selection set under construction. */
    public abstract static class Query<T extends Query<T>> {
        final StringBuilder text = new StringBuilder();

        T field(String name) {
            text.append(name).append(' ');
            return self();
        }

        <Q extends Query<Q>> T field(String name, Definition<Arguments> args, Q sub, Definition<Q> definition) {
            text.append(name);
            if (args != null) {
                Arguments arguments = new Arguments();
                args.define(arguments);
                text.append('(').append(arguments.text).append(')');
            }
            definition.define(sub);
            text.append('{').append(sub.text).append("} ");
            return self();
        }

        @SuppressWarnings("unchecked")
        private T self() { return (T) this; }

        @Override
        public String toString() { return "{" + text + "}"; }
    }

    /**
     * One arguments type serves every field, so any field accepts first, query and sortKey, unlike
     * the SDK, which gives each field its own arguments type holding only the arguments that field
     * takes, cursors such as after and before among them.
     */
    public static class Arguments {
        final StringBuilder text = new StringBuilder();

        private Arguments arg(String name, String value) {
            text.append(text.length() > 0 ? "," : "").append(name).append(':').append(value);
            return this;
        }

        public Arguments first(int count) { return arg("first", String.valueOf(count)); }

        public Arguments query(String query) { return arg("query", new Gson().toJson(query)); }

        public Arguments sortKey(Enum<?> key) { return arg("sortKey", key.name()); }
    }

    public static class QueryRootQuery extends Query<QueryRootQuery> {
        public QueryRootQuery shop(Definition<ShopQuery> d) { return field("shop", null, new ShopQuery(), d); }

        public QueryRootQuery productByHandle(String handle, Definition<ProductQuery> d) { return field("productByHandle", args -> args.arg("handle", new Gson().toJson(handle)), new ProductQuery(), d); }
    }

    public static class ShopQuery extends Query<ShopQuery> {
        public ShopQuery collections(Definition<Arguments> args, Definition<CollectionConnectionQuery> d) { return field("collections", args, new CollectionConnectionQuery(), d); }
    }

    public static class CollectionConnectionQuery extends Query<CollectionConnectionQuery> {
        public CollectionConnectionQuery edges(Definition<CollectionEdgeQuery> d) { return field("edges", null, new CollectionEdgeQuery(), d); }
    }

    public static class CollectionEdgeQuery extends Query<CollectionEdgeQuery> {
        public CollectionEdgeQuery node(Definition<CollectionQuery> d) { return field("node", null, new CollectionQuery(), d); }
    }

    public static class CollectionQuery extends Query<CollectionQuery> {
        public CollectionQuery title() { return field("title"); }

        public CollectionQuery products(Definition<Arguments> args, Definition<ProductConnectionQuery> d) { return field("products", args, new ProductConnectionQuery(), d); }
    }

    public static class ProductConnectionQuery extends Query<ProductConnectionQuery> {
        public ProductConnectionQuery edges(Definition<ProductEdgeQuery> d) { return field("edges", null, new ProductEdgeQuery(), d); }
    }

    public static class ProductEdgeQuery extends Query<ProductEdgeQuery> {
        public ProductEdgeQuery node(Definition<ProductQuery> d) { return field("node", null, new ProductQuery(), d); }
    }

    public static class ProductQuery extends Query<ProductQuery> {
        public ProductQuery title() { return field("title"); }

        public ProductQuery productType() { return field("productType"); }

        public ProductQuery description() { return field("description"); }

        public ProductQuery descriptionHtml() { return field("descriptionHtml"); }

        public ProductQuery tags() { return field("tags"); }

        public ProductQuery createdAt() { return field("createdAt"); }

        public ProductQuery availableForSale() { return field("availableForSale"); }

        public ProductQuery images(Definition<Arguments> args, Definition<ImageConnectionQuery> d) { return field("images", args, new ImageConnectionQuery(), d); }

        public ProductQuery options(Definition<ProductOptionQuery> d) { return field("options", null, new ProductOptionQuery(), d); }

        public ProductQuery variants(Definition<Arguments> args, Definition<ProductVariantConnectionQuery> d) { return field("variants", args, new ProductVariantConnectionQuery(), d); }
    }

    public static class ImageConnectionQuery extends Query<ImageConnectionQuery> {
        public ImageConnectionQuery edges(Definition<ImageEdgeQuery> d) { return field("edges", null, new ImageEdgeQuery(), d); }
    }

    public static class ImageEdgeQuery extends Query<ImageEdgeQuery> {
        public ImageEdgeQuery node(Definition<ImageQuery> d) { return field("node", null, new ImageQuery(), d); }
    }

    public static class ImageQuery extends Query<ImageQuery> {
        public ImageQuery originalSrc() { return field("originalSrc"); }

        public ImageQuery altText() { return field("altText"); }

        public ImageQuery id() { return field("id"); }
    }

    public static class ProductOptionQuery extends Query<ProductOptionQuery> {
        public ProductOptionQuery name() { return field("name"); }

        public ProductOptionQuery values() { return field("values"); }
    }

    public static class ProductVariantConnectionQuery extends Query<ProductVariantConnectionQuery> {
        public ProductVariantConnectionQuery edges(Definition<ProductVariantEdgeQuery> d) { return field("edges", null, new ProductVariantEdgeQuery(), d); }
    }

    public static class ProductVariantEdgeQuery extends Query<ProductVariantEdgeQuery> {
        public ProductVariantEdgeQuery node(Definition<ProductVariantQuery> d) { return field("node", null, new ProductVariantQuery(), d); }
    }

    public static class ProductVariantQuery extends Query<ProductVariantQuery> {
        public ProductVariantQuery title() { return field("title"); }

        public ProductVariantQuery availableForSale() { return field("availableForSale"); }

        public ProductVariantQuery image(Definition<ImageQuery> d) { return field("image", null, new ImageQuery(), d); }

        public ProductVariantQuery selectedOptions(Definition<SelectedOptionQuery> d) { return field("selectedOptions", null, new SelectedOptionQuery(), d); }

        public ProductVariantQuery price() { return field("price"); }

        public ProductVariantQuery compareAtPrice() { return field("compareAtPrice"); }
    }

    public static class SelectedOptionQuery extends Query<SelectedOptionQuery> {
        public SelectedOptionQuery name() { return field("name"); }

        public SelectedOptionQuery value() { return field("value"); }
    }

    /**
     * Gson fills the answer types by field name from the data object, so a field missing from the
     * answer stays null and a queried field with no member here is silently dropped.
     */
    public static class QueryRoot {
        private Shop shop;
        private Product productByHandle;

        public Shop getShop() { return shop; }

        public Product getProductByHandle() { return productByHandle; }
    }

    public static class Shop {
        private CollectionConnection collections;

        public CollectionConnection getCollections() { return collections; }
    }

    public static class CollectionConnection {
        private List<CollectionEdge> edges;

        public List<CollectionEdge> getEdges() { return edges; }
    }

    public static class CollectionEdge {
        private Collection node;

        public Collection getNode() { return node; }
    }

    public static class Collection {
        private ProductConnection products;

        public ProductConnection getProducts() { return products; }
    }

    public static class ProductConnection {
        private List<ProductEdge> edges;

        public List<ProductEdge> getEdges() { return edges; }
    }

    public static class ProductEdge {
        private Product node;

        public Product getNode() { return node; }
    }

    /**
     * productType, descriptionHtml, createdAt and availableForSale can be queried but have no
     * member here, so they are dropped; the SDK's Product has getters for each of them.
     */
    public static class Product implements Serializable {
        private String title;
        private String description;
        private List<String> tags;
        private List<ProductOption> options;
        private ImageConnection images;
        private ProductVariantConnection variants;

        public String getTitle() { return title; }

        public String getDescription() { return description; }

        public ImageConnection getImages() { return images; }

        public List<String> getTags() { return tags; }

        public List<ProductOption> getOptions() { return options; }

        public ProductVariantConnection getVariants() { return variants; }
    }

    public static class ProductOption implements Serializable {
        private String name;
        private List<String> values;

        public String getName() { return name; }

        public List<String> getValues() { return values; }
    }

    public static class ProductVariantConnection implements Serializable {
        private List<ProductVariantEdge> edges;

        public List<ProductVariantEdge> getEdges() { return edges; }
    }

    public static class ProductVariantEdge implements Serializable {
        private ProductVariant node;

        public ProductVariant getNode() { return node; }
    }

    public static class ImageConnection implements Serializable {
        private List<ImageEdge> edges;

        public List<ImageEdge> getEdges() { return edges; }
    }

    public static class ImageEdge implements Serializable {
        private Image node;

        public Image getNode() { return node; }
    }

    /**
     * availableForSale and compareAtPrice can be queried but have no member here, so they are
     * dropped, while the SDK's ProductVariant has getters for both.
     */
    public static class ProductVariant implements Serializable {
        private String title;
        private BigDecimal price;
        private Image image;
        private List<SelectedOption> selectedOptions;

        public String getTitle() { return title; }

        public BigDecimal getPrice() { return price; }

        public Image getImage() { return image; }

        public List<SelectedOption> getSelectedOptions() { return selectedOptions; }
    }

    /**
     * Only originalSrc is held; the altText and id that ImageQuery can ask for are dropped, while
     * the SDK's Image has getters for them.
     */
    public static class Image implements Serializable {
        private String originalSrc;

        public String getOriginalSrc() { return originalSrc; }
    }

    public static class SelectedOption implements Serializable {
        private String name;
        private String value;

        public String getName() { return name; }

        public String getValue() { return value; }
    }
}
