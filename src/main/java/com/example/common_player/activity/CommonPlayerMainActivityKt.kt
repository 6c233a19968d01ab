package com.example.common_player.activity
