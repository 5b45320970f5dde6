/*
 * Builds the country/region list for a picker from a bundled JSON config and finds entries in it.
 * getCountry parses the file, sorts it by English name outside Chinese locales and marks the
 * current country. It then inserts a letter header before each letter group and passes the list to
 * the view. getLetterPosition finds a header's position in that list. getDefaultCountry picks the
 * entry whose lang matches a code. Presenter keeps per-letter counts in letterIndex, which
 * getCountry rebuilds on every call.
 */
package com.lw.commonsdk.contracts.kt

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.google.gson.reflect.TypeToken
import com.lw.commonsdk.BuildConfig
import com.lw.commonsdk.R
import com.lw.commonsdk.contracts.RequestContract
import com.lw.commonsdk.entities.CountryEntity
import com.lw.commonsdk.utils.DateUtil
import com.lw.commonsdk.utils.TorreVikUtil
import java.util.Locale

interface CountryContract {
    interface View: RequestContract.View {
        fun renderCountryList(entities: List<CountryEntity>) {}
    }

    class Presenter :  RequestContract.Presenter<CountryContract.View>() {
        /**
         * Per-letter entry counts, where slot i belongs to letterStr[i]; only valid after
         * getCountry has filled it.
         */
        private lateinit var letterIndex: MutableList<Int>
        /**
         * Index order must match letterIndex, because the header insertion reads counts by this
         * position.
         */
        val letterStr: List<String> = listOf("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z")

        ///获取国家/地区列表
        fun getCountry(countryId: Int) {
            //region 获取国家列表
            val file = "country_config/default_config.json"
            val json = TorreVikUtil.getJson(file)
            val type = object : TypeToken<MutableList<CountryEntity>>() {}.type
            // The anonymous TypeToken keeps the generic list type, so Gson builds CountryEntity
            // items instead of raw maps.
            var datas = GsonUtils.fromJson<MutableList<CountryEntity>>(json, type)
            //endregion
            //每个字母条目的初始index
            letterIndex = arrayListOf()
            //给每个index一个初始值
            repeat(26) {
                letterIndex.add(0)
            }
            //如果不是中文就按照ABCD天序排序
            if (!DateUtil.isChinese()) {
                // sortBy sorts in place with case-sensitive String order, so the returned list is
                // the same list.
                datas = getEnSort(datas)
            }
            //给每一项重新赋值 选中当前国家 并计算字母条目个数
            datas.forEach {
                //标记为数据
                it.itemType = 1
                //如果是当前国家就选中
                if (it.countryId == countryId) it.check = true

                // Chinese mode takes the uppercased pinyin initial. English mode uses the first
                // nameEn character as is, so a lowercase or non-Latin initial matches no letter.
                val sort = if (DateUtil.isChinese()) it.namePingyin[0].toString().uppercase(Locale.ROOT)
                else it.nameEn[0].toString()
                when (sort) {
                    // An initial outside A–Z falls through and is counted under no letter.
                    letterStr[0] -> letterIndex[0]++
                    letterStr[1] -> letterIndex[1]++
                    letterStr[2] -> letterIndex[2]++
                    letterStr[3] -> letterIndex[3]++
                    letterStr[4] -> letterIndex[4]++
                    letterStr[5] -> letterIndex[5]++
                    letterStr[6] -> letterIndex[6]++
                    letterStr[7] -> letterIndex[7]++
                    letterStr[8] -> letterIndex[8]++
                    letterStr[9] -> letterIndex[9]++
                    letterStr[10] -> letterIndex[10]++
                    letterStr[11] -> letterIndex[11]++
                    letterStr[12] -> letterIndex[12]++
                    letterStr[13] -> letterIndex[13]++
                    letterStr[14] -> letterIndex[14]++
                    letterStr[15] -> letterIndex[15]++
                    letterStr[16] -> letterIndex[16]++
                    letterStr[17] -> letterIndex[17]++
                    letterStr[18] -> letterIndex[18]++
                    letterStr[19] -> letterIndex[19]++
                    letterStr[20] -> letterIndex[20]++
                    letterStr[21] -> letterIndex[21]++
                    letterStr[22] -> letterIndex[22]++
                    letterStr[23] -> letterIndex[23]++
                    letterStr[24] -> letterIndex[24]++
                    letterStr[25] -> letterIndex[25]++
                }
            }
            //手动插入字母条目
            var sun = 0 //条目个数累加
            // Counts consecutive letters with no entries since the last inserted header, so the
            // previous group's count can be found at it - 1 - num.
            var num = 0 //上一个条目是没有的字母加上当前条目没有的字母总数
            repeat(26) {
                // A is excluded from the skip test, so its header is always inserted at position
                // 0, even when no entry starts with A. A lower index means fewer entries before
                // it.
                if (letterIndex[it] == 0 && !StringUtils.equals("A", letterStr[it])) {
                    //没有这个条目的字母就累加1
                    num++
                } else {
                    //有这个条目的字母开始找
                    if (StringUtils.equals("A", letterStr[it])) {
                        //A要排在第一个
                        datas.add(0,
                            CountryEntity(
                                0,
                                0, letterStr[it], "",
                                letterStr[it],
                                "",
                                "",
                                "",
                                0,
                                false
                            )
                        )
                    } else {
                        //全部字母在list中的插入位置就是 前一个字母条目的前一位**加1(a在第0位，b就要在0位a的后面)+自己的index
                        //这个数目包括之前条目字母的个数 加上这个条目上一个没有的条目字母的个数(letterIndex[it-1-num])
                        sun = sun + letterIndex[it - 1 - num] + 1

                        // Positions are right only if data entries are already grouped by initial
                        // in A–Z order. Example: counts A=2, B=0, C=3. A goes at 0, B only sets
                        // num to 1, then C's sun = 0 + letterIndex[0] + 1 = 3, giving [A, a, a, C,
                        // c…].
                        datas.add(
                            sun, CountryEntity(
                                0,
                                0, letterStr[it], "",
                                letterStr[it],
                                "",
                                "",
                                "",
                                0,
                                false
                            )
                        )
                        //计算完条目然后重置遗漏个数
                        num = 0
                    }
                }
            }

            //debug包额外添加测试添加国家列表
            if (BuildConfig.DEBUG) {
                // Added only after the headers are placed, so it does not disturb the computed
                // positions. It shifts the whole list down by one.
                datas.add(
                    0, CountryEntity(
                        1,
                        217, "测试域名", "",
                        "Test Domain",
                        "",
                        "",
                        "",
                        0,
                        false
                    )
                )
            }

            //渲染
            mView.renderCountryList(datas)
        }

        /**
         * Sorts the caller's list in place.
         */
        private fun getEnSort(entities: MutableList<CountryEntity>): MutableList<CountryEntity> {
            entities.sortBy { it.nameEn }
            return entities
        }

        fun getLetterPosition(
            lastIndex: Int,
            letter: String?,
            entities: List<CountryEntity>
        ): Int {
            // Falls back to lastIndex when no header matches.
            var index = lastIndex
            entities.forEach {
                // getCountry sets every data row to itemType 1, so only entries still at itemType
                // 0 can match here. If several match, the last one wins.
                if (StringUtils.equals(letter, it.nameEn) && it.itemType == 0) {
                    index = entities.indexOf(it)
                }
            }
            return index
        }

        /**
         * Returns a placeholder named with the localized select-region string unless an entry's
         * lang matches country.
         */
        fun getDefaultCountry(country: String): CountryEntity {
            val name = StringUtils.getString(R.string.public_select_region)
            var defaultCountry = CountryEntity(
                1,
                0,
                name,
                name,
                name,
                "",
                "",
                "",
                0,
                false
            )
            val file = "country_config/default_config.json"
            val json = TorreVikUtil.getJson(file)
            val type = object : TypeToken<List<CountryEntity>>() {}.type
            val datas = GsonUtils.fromJson<List<CountryEntity>>(json, type)
            // Debug builds return the test entry whatever country is, after the file has already
            // been parsed.
            if (BuildConfig.DEBUG) {
                return CountryEntity(
                    1,
                    217, "测试域名", "",
                    "Test Domain",
                    "",
                    "",
                    "",
                    0,
                    false
                )
            }
            datas.forEach {
                // The comparison ignores case by uppercasing both sides with Locale.ROOT. If
                // several entries match, the last one wins.
                if (StringUtils.equals(country.uppercase(Locale.ROOT), it.lang.uppercase(Locale.ROOT)))
                    defaultCountry =  it
            }
            return defaultCountry
        }
    }
}
