/*
 * Indexes a menu as a tree of private TreeNode objects, with every node pointing to its parent. A
 * root node is registered under id 0, category nodes sit in categoriesById, and item nodes sit in
 * itemsById keyed by each item's itemId. cacheMenu rebuilds everything: it resets, attaches
 * top-level categories and their direct subcategories, then attaches items per category id, and
 * lookups read through the id maps. Items added through addPendingItem wait in pendingItems until
 * replaceChildItems attaches an item with that itemId, and getItem falls back to them. Each map is
 * guarded by locking on the map itself, while reset and clearItems also lock the instance.
 */
package com.garrevio.whitelabel.menu;

import android.annotation.SuppressLint;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.garrevio.whitelabel.util.ErrorReporter;

/**
 * Encapsulates access to cached menu data in the form of a tree using {@link MenuEntry}-derived instances as the data nodes.
 *
 * <p>Category and item nodes are indexed by id, and every node links to its parent node, so the tree can be
 * browsed both downwards and upwards.
 */
public final class MenuCache {

    private final List<CategoryModel> categories = new ArrayList<>();
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, TreeNode> categoriesById = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, TreeNode> itemsById = new HashMap<>();
    private TreeNode rootNode;
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ItemModel> pendingItems;

    /**
     * The root node is put under id 0 from the start, so category lookups with id 0 resolve to the
     * root, whose category is null.
     */
    public MenuCache() {
        this.rootNode = new TreeNode();
        this.categoriesById.put(0, this.rootNode);
        this.pendingItems = new HashMap<>(5);
    }

    /**
     * Replaces the root and empties both indexes, then re-registers the new root under 0. The
     * categories list and pendingItems are left untouched; cacheMenu clears the list itself.
     */
    public synchronized void reset() {
        this.rootNode = new TreeNode();
        Log.d("FEO5", "Category clean : clear");
        synchronized (this.categoriesById) {
            this.categoriesById.clear();
            this.categoriesById.put(0, this.rootNode);
        }
        synchronized (this.itemsById) {
            this.itemsById.clear();
        }
    }

    /**
     * Only the item index is emptied. Item nodes stay attached to their category nodes, so
     * getChildItems still returns them while getItem falls back to pendingItems.
     */
    public synchronized void clearItems() {
        synchronized (this.itemsById) {
            this.itemsById.clear();
        }
    }

    /**
     * Order matters: reset must run before categories are attached, because replaceChildCategories
     * keeps the earlier node for any id already in categoriesById. Only two levels are indexed,
     * the top-level categories and their direct subcategories, so deeper subcategories cannot be
     * found by id.
     */
    public void cacheMenu(CategoryModel[] categories, Map<String, ItemModel[]> topItems) {
        this.categories.clear();
        Log.d("FEO5", "Category clean : cacheMenu");
        this.reset();
        // replaceChildCategories reads children.length, so the categories array must be non-null
        // here.
        this.replaceChildCategories(0, categories);

        synchronized (this.categories) {
            if (categories != null && categories.length > 0) {
                for (CategoryModel category : categories) {
                    this.categories.add(category);
                    if (category.subCategories != null && category.subCategories.length > 0) {
                        this.replaceChildCategories(category.id, category.subCategories);
                    }
                }
            }
        }

        // category id -> items map
        synchronized (this.itemsById) {
            // Keys are category ids as decimal strings, parsed with Integer.parseInt, so a
            // non-numeric key throws NumberFormatException. For example, the entry "12" attaches
            // its items under category 12, and "0" attaches them to the root.
            if (topItems != null && topItems.size() > 0) {
                Iterator<Map.Entry<String, ItemModel[]>> iterator = topItems.entrySet().iterator();
                while (iterator.hasNext()) {
                    // add these items to their respective categories as children
                    Map.Entry<String, ItemModel[]> next = iterator.next();
                    this.replaceChildItems(Integer.parseInt(next.getKey()), next.getValue());
                }
            }
        }
    }

    /**
     * Returns an empty string rather than null when no category with that id is indexed.
     */
    public String getCategoryName(int categoryId) {
        CategoryModel category = this.getCategory(categoryId);
        if (category == null) {
            return "";
        } else {
            Log.d("FEO7", "getCategoryName : != null : " + category.name);
            return category.name;
        }
    }

    /**
     * For parentId 0 the root is used. Any other parent id must already be in categoriesById,
     * otherwise parent is null and the setChildren call throws. Every child gets a fresh node, and
     * the new array replaces the parent's previous category children entirely.
     */
    public void replaceChildCategories(int parentId, CategoryModel[] children) {
        // find the parent node
        synchronized (this.categoriesById) {
            TreeNode parent = parentId == 0
                ? this.rootNode
                : this.categoriesById.get(parentId);
            final TreeNode[] childNodes = new TreeNode[children.length];
            int childCount = 0;

            for (CategoryModel category : children) {
                TreeNode newChild = new TreeNode(parent, category);
                childNodes[childCount++] = newChild;

                // When an id is already indexed, the earlier node stays in the map and the
                // duplicate is reported. The new node still joins the child list, so browsing
                // downwards and looking up by id can reach different nodes.
                final boolean isNew = !this.categoriesById.containsKey(category.id);
                if (isNew) {
                    this.categoriesById.put(category.id, newChild);
                } else {
                    ErrorReporter.report("duplicate category? category=%s", category);
                }

            }

            Log.d("FEO5", "parent.replaceChildren : " + childNodes.length);
            parent.setChildren(childNodes, true);
        }
    }

    /**
     * categoryId 0 attaches the items directly to the root; any other id is looked up in
     * categoriesById.
     */
    public void replaceChildItems(int categoryId, ItemModel[] items) {
        TreeNode parent;
        if (categoryId == 0) {
            parent = this.rootNode;
        } else {
            synchronized (this.categoriesById) {
                parent = this.categoriesById.get(categoryId);
            }
        }
        // An unknown category id drops the whole batch silently: nothing is indexed and no pending
        // entries are removed.
        if (parent == null) {
            return;
        }

        final TreeNode[] childNodes = new TreeNode[items.length];
        int childCount = 0;
        synchronized (this.itemsById) {
            for (ItemModel item : items) {
                TreeNode newChild = new TreeNode(parent, item);
                childNodes[childCount++] = newChild;

                // As with categories, the first node registered for an itemId keeps the index
                // entry, and later duplicates are only reported.
                final boolean isNew = !this.itemsById.containsKey(item.itemId);
                if (isNew) {
                    this.itemsById.put(item.itemId, newChild);
                } else {
                    ErrorReporter.report("duplicate item? item=%s", item);
                }
            }
        }

        parent.setChildren(childNodes, false);

        // Once attached, the items are reachable through itemsById, so any parked entry with the
        // same itemId is dropped from the pending map.
        synchronized (this.pendingItems) {
            for (ItemModel item : items) {
                this.pendingItems.remove(item.itemId);
            }
        }
    }

    /**
     * Parks an item by itemId, replacing any earlier pending item with that id, until
     * replaceChildItems attaches an item with the same id.
     */
    public void addPendingItem(ItemModel item) {
        synchronized (this.pendingItems) {
            this.pendingItems.put(item.itemId, item);
        }
    }

    /**
     * True when the indexed node has at least one category child or one item child; an unknown id
     * gives false. Id 0 checks the root.
     */
    public boolean hasChildren(int id) {
        TreeNode node;
        synchronized (this.categoriesById) {
            node = this.categoriesById.get(id);
        }
        return node != null
            && ((node.childCategoryNodes != null && node.childCategoryNodes.length > 0)
            || (node.childItemNodes != null && node.childItemNodes.length > 0));
    }

    public CategoryModel getCategory(int id) {
        TreeNode node;
        synchronized (this.categoriesById) {
            node = this.categoriesById.get(id);
        }
        return node != null
            ? node.category
            : null;
    }

    /**
     * Indexed items take priority over pending ones. Returns null when the id is in neither map.
     */
    public ItemModel getItem(int id) {
        // look for item in cache
        TreeNode node;
        synchronized (this.itemsById) {
            node = this.itemsById.get(id);
        }
        if (node != null) {
            return node.item;
        } else {
            // look for item in pending list
            synchronized (this.pendingItems) {
                return this.pendingItems.get(id);
            }
        }
    }

    /**
     * Returns null, never an empty array, when the id is unknown or the node has no category
     * children.
     */
    public CategoryModel[] getSubCategories(int id) {
        Log.d("FEO5", "get sub 1");
        TreeNode parent;
        synchronized (this.categoriesById) {
            parent = this.categoriesById.get(id);
        }

        Log.d("FEO5", "get sub 2");
        if (parent != null) {
            Log.d("FEO5", "get sub 2: node != null");
            if (parent.childCategoryNodes != null) {
                Log.d("FEO5", "get sub 2: node.childCategories != null");
            }
        }

        if (parent != null && parent.childCategoryNodes != null) {
            Log.d("FEO5", "get sub 3");
            final int nodeCount = parent.childCategoryNodes.length;
            if (nodeCount > 0) {
                Log.d("FEO5", "get sub 4");
                final CategoryModel[] nodes = new CategoryModel[nodeCount];
                int invalidNodes = 0;
                for (int i = 0; i < nodeCount; ++i) {
                    if (parent.childCategoryNodes[i] != null) {
                        nodes[i] = parent.childCategoryNodes[i].category;
                    } else {
                        final NullPointerException exception = new NullPointerException("unexpected null childCategory for category: " + id + ", parent: " + parent.toString());
                        ErrorReporter.report(exception);
                        ++invalidNodes;
                    }
                }
                // Null child nodes are reported to ErrorReporter and counted, and the returned
                // array is shortened by that count.
                if (invalidNodes > 0) {
                    final CategoryModel[] validNodes = new CategoryModel[nodeCount - invalidNodes];
                    System.arraycopy(nodes, 0, validNodes, 0, validNodes.length);
                    return validNodes;
                }
                Log.d("FEO5", "get sub 5");
                return nodes;
            }
        }

        Log.d("FEO5", "get sub 6");
        return null;
    }

    /**
     * Uses the same lookup and null handling as getSubCategories, but over the node's item
     * children.
     */
    public ItemModel[] getChildItems(int id) {
        TreeNode parent;
        synchronized (this.categoriesById) {
            parent = this.categoriesById.get(id);
        }
        if (parent != null && parent.childItemNodes != null) {
            final int nodeCount = parent.childItemNodes.length;
            if (nodeCount > 0) {
                final ItemModel[] nodes = new ItemModel[nodeCount];
                int invalidNodes = 0;
                for (int i = 0; i < nodeCount; ++i) {
                    if (parent.childItemNodes[i] != null) {
                        nodes[i] = parent.childItemNodes[i].item;
                    } else {
                        final NullPointerException exception = new NullPointerException("Unexpected null childItem");
                        ErrorReporter.report(exception, "unexpected null child item for node=%s", parent);

                        ++invalidNodes;
                    }
                }
                if (invalidNodes > 0) {
                    final ItemModel[] validNodes = new ItemModel[nodeCount - invalidNodes];
                    System.arraycopy(nodes, 0, validNodes, 0, validNodes.length);
                    return validNodes;
                }
                return nodes;
            }
        }
        return null;
    }

    /**
     * A top-level category's parent is the root, whose category is null. So this returns null for
     * top-level categories as well as for id 0 and unknown ids.
     */
    public CategoryModel getParentCategory(int id) {
        TreeNode node;
        synchronized (this.categoriesById) {
            node = this.categoriesById.get(id);
        }
        return node != null && node.parent != null
            ? node.parent.category
            : null;
    }

    /**
     * Categories below the second level are not indexed by cacheMenu, so for them this returns
     * null.
     */
    public CategoryModel getParentCategoryOf(CategoryModel model) {
        // note: assumes categories by ID in cache
        return this.getParentCategory(model.id);
    }

    /**
     * Returns the internal list itself, not a copy. Callers see cacheMenu clear and refill it, and
     * any change they make alters the cache.
     */
    public List<CategoryModel> getCategories() {
        return this.categories;
    }

    /**
     * Subcategories come from the CategoryModel's own subCategories array, not from the tree,
     * while items come from the tree through getChildItems; categories are listed before items.
     * For id 0, getCategory returns the root's null category, so only root items are listed.
     */
    public List<MenuEntry> getChildren(int id) {
        List<MenuEntry> entries = new ArrayList<>();
        CategoryModel category = this.getCategory(id);

        if (category != null) {
            if (category.subCategories != null && category.subCategories.length > 0) {
                for (int i = 0; i < category.subCategories.length; ++i) {
                    entries.add(category.subCategories[i]);
                }
            }
        }
        ItemModel[] items = this.getChildItems(id);
        if (items != null && items.length > 0) {
            entries.addAll(Arrays.asList(items));
        }

        return entries;
    }

    /**
     * Each node holds either a category or an item, and the root holds neither. Category children
     * and item children are kept in two separate arrays, so attaching items never replaces
     * subcategories and vice versa.
     */
    private final class TreeNode {
        final TreeNode parent;
        final CategoryModel category;
        final ItemModel item;

        TreeNode[] childCategoryNodes;
        TreeNode[] childItemNodes;

        TreeNode() {
            this.parent = null;
            this.category = null;
            this.item = null;
        }

        TreeNode(TreeNode parent, CategoryModel category) {
            this.parent = parent;
            this.category = category;
            this.item = null;
        }

        TreeNode(TreeNode parent, ItemModel item) {
            this.parent = parent;
            this.item = item;
            this.category = null;
        }

        /**
         * Stores the given array itself as the category or item child list, depending on
         * isCategory, and leaves the other list as it was.
         */
        void setChildren(TreeNode[] children, boolean isCategory) {
            final TreeNode[] childNodes = isCategory
                ? this.childCategoryNodes
                : this.childItemNodes;
            if (isCategory) {
                this.childCategoryNodes = children;
            } else {
                this.childItemNodes = children;
            }

        }

        /**
         * Describes the parent as "root" when it is the cache's root node and by its category
         * otherwise. A non-root node without a parent is shown as "stray".
         */
        @Override
        public String toString() {
            final boolean isRoot = this.parent == null && this.category == null && this.item == null;
            if (isRoot) {
                return "{root!}";
            } else {
                final String parentStr = this.parent != null
                    ? this.parent == MenuCache.this.rootNode
                    ? "root"
                    : this.parent.category.toString()
                    : "stray";
                final String str = this.category != null
                    ? ", category=" + this.category
                    : ", item=" + this.item;
                return "{parent=" + parentStr + str + "}";
            }
        }
    }
}
