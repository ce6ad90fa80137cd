package com.bratevo.bratevo.domain.model

/**
 * 구매 페이지의 유입경로를 나타내는 열거형
 */
enum class PurchaseSummarySource(
    // 서버에 전달하는 식별자
    val serverId: String,
) {
    // 일반 경로에서 유입
    General("general"),
    // 여행지 페이지에서 유입
    Destination("destination"),
    // 빠른 충전에서 유입
    QuickTopUp("quick_topup"),
}
