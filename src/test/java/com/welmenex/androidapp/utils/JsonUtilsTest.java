/*
 * Exercises JsonUtils on top of fastjson: typed objects, lists and JSONObjects parse from strings,
 * and values serialise back. Null, empty or malformed text gives null rather than an exception.
 */
package com.welmenex.androidapp.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** JsonUtils: parsing and serialising give null on bad input instead of throwing. */
public class JsonUtilsTest {

    /**
     * A public static bean with getters and setters, so fastjson can create it without an outer
     * instance and fill and read it through those accessors.
     */
    public static class Item {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    @Test
    public void parsesObjectsAndLists() {
        Item item = JsonUtils.fromJson("{\"name\":\"a\",\"count\":2}", Item.class);
        assertEquals("a", item.getName());
        assertEquals(2, item.getCount());
        List<Item> items = JsonUtils.parseList("[{\"name\":\"b\"}]", Item.class);
        assertEquals("b", items.get(0).getName());
        JSONObject obj = JsonUtils.parseJson("{\"date\":\"2024-01-01\"}");
        assertEquals("2024-01-01", obj.getString("date"));
    }

    @Test
    public void badInputGivesNull() {
        assertNull(JsonUtils.fromJson(null, Item.class));
        assertNull(JsonUtils.fromJson("", Item.class));
        assertNull(JsonUtils.fromJson("{not json", Item.class));
        // An unclosed object where a list is expected, and on the next line an array where an
        // object is expected, both give null.
        assertNull(JsonUtils.parseList("{\"a\":1", Item.class));
        assertNull(JsonUtils.parseJsonObject("[1,2]"));
        assertNull(JsonUtils.toMap("oops"));
        // toJson gives null for null, while toLogString at the end gives the text "null", so a log
        // line still shows something.
        assertNull(JsonUtils.toJson(null));
    }

    @Test
    public void serialisesAndFallsBackForLogs() {
        Item item = new Item();
        item.setName("c");
        item.setCount(3);
        assertEquals(item.getName(), JsonUtils.fromJson(JsonUtils.toJson(item), Item.class).getName());
        assertEquals("[1,2]", JsonUtils.toJsonString(Arrays.asList(1, 2)));
        assertEquals("null", JsonUtils.toLogString(null));
    }
}
