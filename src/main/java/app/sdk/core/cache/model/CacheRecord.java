/*
 * Plain data model for a cache entry: a CacheRecord keeps a key, kind, priority, raw JSON and a
 * list of CacheNode children, and each CacheNode carries scalar attributes plus several keyed
 * collections of further nodes, forming a tree. The collections are not created here; callers must
 * inject them through setters before the add methods are used, while the remove methods tolerate a
 * missing collection. Getters return the stored collections themselves, so callers that mutate
 * them change the node directly, and the concurrent map and copy-on-write list types let several
 * threads read and write them.
 */
package app.sdk.core.cache.model;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class CacheRecord {
        private String key;
        private int kind;
        private int priority;
        /**
         * Ordered list of top-level nodes, unlike CacheNode.children which is keyed by path;
         * whatever List the caller passes is stored as is.
         */
        private List<CacheNode> children;
        /**
         * Kept as the JSONObject reference, so later edits to it are visible through getJson.
         */
        private JSONObject json;

        public int getPriority() {
            return priority;
        }

        public void setJson(JSONObject json) {
            this.json = json;
        }

        public void setChildren(List<CacheNode> children) {
            this.children = children;
        }

        public JSONObject getJson() {
            return json;
        }

        public List<CacheNode> getChildren() {
            return children;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getKind() {
            return kind;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setKind(int kind) {
            this.kind = kind;
        }

        public String getKey() {
            return key;
        }

        /**
         * A node with no constructor logic: all int fields start at 0, and all string and
         * collection fields start null until set.
         */
        public static class CacheNode {
            /**
             * Four separate node maps; the add and remove methods below touch only children and
             * nodesByKey, while cachedNodes and pendingNodes change only through their setters or
             * the maps their getters return.
             */
            private ConcurrentHashMap<String, CacheNode> cachedNodes;
            /**
             * Copy-on-write list, so iterating it never throws ConcurrentModificationException, at
             * the cost of copying the array on each write.
             */
            private CopyOnWriteArrayList<CacheNode> nodeList;
            private ConcurrentHashMap<String, CacheNode> nodesByKey;
            private ConcurrentHashMap<String, CacheNode> children;
            private ConcurrentHashMap<String, CacheNode> pendingNodes;
            /**
             * A plain HashMap, unlike the node maps, so it is not thread-safe on its own.
             */
            private HashMap<String, String> attributes;
            private int level;
            private String label;
            private int count;
            private int order;
            private int depth;
            private int flags;
            private String token;
            private String title;
            private int maxSize;
            private String name;
            private int weight;
            private String text;
            private String url;
            private String path;
            private int rank;
            private int span;

            public void setPendingNodes(ConcurrentHashMap<String, CacheNode> pendingNodes) {
                this.pendingNodes = pendingNodes;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public ConcurrentHashMap<String, CacheNode> getPendingNodes() {
                return pendingNodes;
            }

            public void setNodesByKey(ConcurrentHashMap<String, CacheNode> nodesByKey) {
                this.nodesByKey = nodesByKey;
            }

            public String getPath() {
                return path;
            }

            public void setChildren(ConcurrentHashMap<String, CacheNode> children) {
                this.children = children;
            }

            public void setMaxSize(int maxSize) {
                this.maxSize = maxSize;
            }

            public int getLevel() {
                return level;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Returns the stored list itself; adding to it changes this node's list.
             */
            public CopyOnWriteArrayList<CacheNode> getNodeList() {
                return nodeList;
            }

            public String getTitle() {
                return title;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getToken() {
                return token;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public void setFlags(int flags) {
                this.flags = flags;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getOrder() {
                return order;
            }

            public void setSpan(int span) {
                this.span = span;
            }

            /**
             * Removes the entry for path if children has been set and does nothing otherwise; a
             * null path still throws NullPointerException from ConcurrentHashMap.remove.
             */
            public void removeChild(String path) {
                if (null != this.children) {
                    this.children.remove(path);
                }
            }

            public String getName() {
                return name;
            }

            public HashMap<String, String> getAttributes() {
                return attributes;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getFlags() {
                return flags;
            }

            public int getMaxSize() {
                return maxSize;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public int getDepth() {
                return depth;
            }

            public String getLabel() {
                return label;
            }

            public int getSpan() {
                return span;
            }

            public String getText() {
                return text;
            }

            public void setCachedNodes(ConcurrentHashMap<String, CacheNode> cachedNodes) {
                this.cachedNodes = cachedNodes;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public int getWeight() {
                return weight;
            }

            public void setDepth(int depth) {
                this.depth = depth;
            }

            public String getUrl() {
                return url;
            }

            public int getCount() {
                return count;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public int getRank() {
                return rank;
            }

            /**
             * Same guard as removeChild, applied to nodesByKey keyed by node id.
             */
            public void removeNode(String nodeId) {
                if (null != this.nodesByKey) {
                    this.nodesByKey.remove(nodeId);
                }
            }

            public ConcurrentHashMap<String, CacheNode> getCachedNodes() {
                return cachedNodes;
            }

            /**
             * Returns the live map, so entries put here are what removeChild later removes.
             */
            public ConcurrentHashMap<String, CacheNode> getChildren() {
                return children;
            }

            public ConcurrentHashMap<String, CacheNode> getNodesByKey() {
                return nodesByKey;
            }

            public void setText(String text) {
                this.text = text;
            }

            public void setNodeList(CopyOnWriteArrayList<CacheNode> nodeList) {
                this.nodeList = nodeList;
            }

            /**
             * Requires nodesByKey to have been set first, since there is no null check;
             * ConcurrentHashMap also rejects a null path or node. A second put with the same path
             * replaces the earlier node.
             */
            public void addNodeByKey(String path, CacheNode node) {
                nodesByKey.put(path, node);
            }

            public void setAttributes(HashMap<String, String> attributes) {
                this.attributes = attributes;
            }

            /**
             * Same rules as addNodeByKey, applied to children: the map must be set, neither path
             * nor node may be null, and a repeated path overwrites.
             */
            public void addChild(String path, CacheNode node) {
                this.children.put(path, node);
            }
        }
    }
