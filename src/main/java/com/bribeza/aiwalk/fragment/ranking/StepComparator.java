/*
 * Orders ranking entries by step count, most steps first, when RankingAdapter.sortItems hands it
 * to Collections.sort; both arguments are cast to RankingResponse.DataBean.
 */
package com.bribeza.aiwalk.fragment.ranking;

import com.bribeza.aiwalk.entity.RankingResponse;

import java.util.Comparator;

class StepComparator implements Comparator {

    final RankingAdapter adapter;

    StepComparator(RankingAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByStep((RankingResponse.DataBean) o1, (RankingResponse.DataBean) o2);
    }

    public int compareByStep(RankingResponse.DataBean bean1, RankingResponse.DataBean bean2) {
        if (bean1.getStep() == bean2.getStep()) {
            return 0;
        } else if (bean1.getStep() > bean2.getStep()) {
            // More steps return -1 and go first: 8000 against 3000 gives -1, so 8000 leads.
            return -1;
        } else {
            return 1;
        }
    }

}
