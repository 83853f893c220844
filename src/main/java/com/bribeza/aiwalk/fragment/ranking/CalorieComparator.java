/*
 * Orders ranking entries by calorie, highest first, when RankingAdapter.sortItems hands it to
 * Collections.sort; both arguments are cast to RankingResponse.DataBean.
 */
package com.bribeza.aiwalk.fragment.ranking;

import com.bribeza.aiwalk.entity.RankingResponse;

import java.util.Comparator;

class CalorieComparator implements Comparator {

    final RankingAdapter adapter;

    CalorieComparator(RankingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByCalorie((RankingResponse.DataBean) o1, (RankingResponse.DataBean) o2);
    }

    public int compareByCalorie(RankingResponse.DataBean bean1, RankingResponse.DataBean bean2) {
        if (bean1.getCalorie() == bean2.getCalorie()) {
            return 0;
        } else if (bean1.getCalorie() > bean2.getCalorie()) {
            // A larger calorie value returns -1 and goes first: 300 against 120 gives -1, so 300
            // leads.
            return -1;
        } else {
            return 1;
        }
    }

}
