/*
 * Builds a disk cache with a size limit over HTTP loading and gives players a data-source factory
 * that reads from it and writes to it. Nothing is created until dataSource is first read.
 */
package ae.d4y.d4youapp.ui.video.cache

import android.content.Context

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache

import java.io.File

class ExoPlayerVideoCache(
    private val context: Context
) {
    /**
     * Built once, on first access. SimpleCache allows one instance per folder in a process, so
     * only one ExoPlayerVideoCache may read this property.
     */
    val dataSource: DataSource.Factory by lazy {
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setAllowCrossProtocolRedirects(true)

        val upstreamDataSourceFactory = DefaultDataSourceFactory(context, httpDataSourceFactory)

        // setup cache
        val videoCache: Cache = SimpleCache(
            File(context.cacheDir, "video-cache"),
            LeastRecentlyUsedCacheEvictor(50L * 1024 * 1024), // 50Mb
            ExoDatabaseProvider(context)
        )

        // On a cache read error, loading falls back to the network. When another reader holds a
        // span, the source waits instead of bypassing the cache. Keys drop the query, so addresses
        // that differ only by ?t=1 and ?t=2 share one entry. With 5 MB fragments, the 50 MB LRU
        // limit holds about ten fragments.
        CacheDataSource.Factory()
            .setCache(videoCache)
            .setUpstreamDataSourceFactory(upstreamDataSourceFactory)
            .setCacheReadDataSourceFactory(FileDataSource.Factory())
            .setCacheWriteDataSinkFactory(
                CacheDataSink.Factory()
                    .setCache(videoCache)
                    .setBufferSize(20480) // 20 kb buffer
                    .setFragmentSize(5L * 1024 * 1024) // 5Mb cache fragments
            )
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR or CacheDataSource.FLAG_BLOCK_ON_CACHE)
            .setCacheKeyFactory { dataSpec ->
                // Cache by the url without its query string
                dataSpec.uri.buildUpon().clearQuery().build().toString()
            }
    }
}
