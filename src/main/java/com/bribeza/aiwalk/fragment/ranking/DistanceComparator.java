/*
 * Orders ranking entries by movedistance, longest first, when RankingAdapter.sortItems hands it to
 * Collections.sort; both arguments are cast to RankingResponse.DataBean.
 */
package com.bribeza.aiwalk.fragment.ranking;

import com.bribeza.aiwalk.entity.RankingResponse;

import java.util.Comparator;

class DistanceComparator implements Comparator {

    final RankingAdapter adapter;

    DistanceComparator(RankingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByDistance((RankingResponse.DataBean) o1, (RankingResponse.DataBean) o2);
    }

    public int compareByDistance(RankingResponse.DataBean bean1, RankingResponse.DataBean bean2) {
        if (bean1.getMovedistance() == bean2.getMovedistance()) {
            return 0;
        } else if (bean1.getMovedistance() > bean2.getMovedistance()) {
            // A larger distance returns -1 and goes first: 5 against 2 gives -1, so 5 leads; equal
            // distances return 0.
            return -1;
        } else {
            return 1;
        }
    }

}
