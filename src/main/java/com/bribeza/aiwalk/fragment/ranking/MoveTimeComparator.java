/*
 * Orders ranking entries by move time, largest first, when RankingAdapter.sortItems hands it to
 * Collections.sort; both arguments are cast to RankingResponse.DataBean.
 */
package com.bribeza.aiwalk.fragment.ranking;

import com.bribeza.aiwalk.entity.RankingResponse;

import java.util.Comparator;

class MoveTimeComparator implements Comparator {

    final RankingAdapter adapter;

    MoveTimeComparator(RankingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByMoveTime((RankingResponse.DataBean) o1, (RankingResponse.DataBean) o2);
    }

    public int compareByMoveTime(RankingResponse.DataBean bean1, RankingResponse.DataBean bean2) {
        if (bean1.getMoveTime() == bean2.getMoveTime()) {
            return 0;
        } else if (bean1.getMoveTime() > bean2.getMoveTime()) {
            // A larger move time returns -1 and goes first: 40 against 25 gives -1, so 40 leads;
            // equal times return 0.
            return -1;
        } else {
            return 1;
        }
    }

}
