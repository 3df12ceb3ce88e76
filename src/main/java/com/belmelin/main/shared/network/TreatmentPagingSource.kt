/*
 * Loads treatments page by page for Paging 3 from TreatmentRetrofit, sending the same query map
 * with each page number. Pages are only appended forward, and a refresh restarts near the anchor
 * page.
 */
package com.belmelin.main.shared.network

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belmelin.main.shared.data._04_health.health_record_model.new_treatment_model.NewTreatment
import com.belmelin.main.shared.logThrowable
import com.belmelin.main.shared.network.retrofit.TreatmentRetrofit

class TreatmentPagingSource(
    private val treatmentService: TreatmentRetrofit,
    private val queryMap: Map<String, String>,
) : PagingSource<Int, NewTreatment>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewTreatment> {
        return try {
            // A missing key means this is the first load, so it starts at page 1.
            val nextPageNumber = params.key ?: 1
            val response = treatmentService.getTreatmentList(fields = queryMap, page = nextPageNumber)
            LoadResult.Page(
                response.results,
                prevKey = null,
                nextKey = response.nextPage()
            )
        } catch (e: Exception) {
            logThrowable(this@TreatmentPagingSource, e)
            // Failures are logged and returned as an error result, not thrown.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, NewTreatment>): Int? {
        // Since prevKey is always null here, refresh uses nextKey minus 1: a nextKey of 3 gives
        // page 2.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }
    }
}
