/*
 * Carries a strategy type and a nested Data holding one selected word and a list of recommended
 * words. The two shortcut getters read through a possibly null data using annimon Optional.
 */
package com.welmenex.androidapp.bean.search;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.annimon.stream.Optional;

import java.util.List;

@Keep
public class SearchChangeWordStrategyBean {
    private String type;
    private Data data;

    public Data getData() {
        return data;
    }

    @Nullable
    public List<String> getRecommendWords() {
        // Null when data or its recommend_words list is null.
        return Optional.ofNullable(data).map(Data::getRecommend_words).orElse(null);
    }

    @Nullable
    public String getSelectWord() {
        // Yields an empty string, not null, when data or select_word is null.
        return Optional.ofNullable(data).map(Data::getSelect_word).orElse("");
    }

    public String getType() {
        return type;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class Data {
        private String select_word;
        private List<String> recommend_words;

        public List<String> getRecommend_words() {
            return recommend_words;
        }

        public String getSelect_word() {
            return select_word;
        }

        public void setRecommend_words(List<String> recommend_words) {
            this.recommend_words = recommend_words;
        }

        public void setSelect_word(String select_word) {
            this.select_word = select_word;
        }
    }


}
