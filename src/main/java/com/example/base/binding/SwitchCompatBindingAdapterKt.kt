package com.example.base.binding
