package com.dorsavik.ukaka.bean

class TaskListInfo {
    var dailyTasks: List<TaskInfo>? = null // 日任务数据列表
    var weeklyTasks: List<TaskInfo>? = null // 周任务数据列表
    var growthTasks: List<TaskInfo>? = null // 成长任务数据列表

    class TaskInfo {
        var name: String? = null // 任务名字
        var status = 0 // 任务状态
        /**
         * Progress values are strings defaulting to "0"; parse them before comparing with target.
         */
        var current: String = "0" // 当前进度
        var target: String = "0" // 目标进度
        var rewardDesc: String? = null // 奖励描述
        var taskId: String? = null // 任务id
        var icon: String? = null // 任务图标
        var link: String? = null // 跳转链接
        var receiveRewardId: String? = null // 领取奖励id
    }
}
