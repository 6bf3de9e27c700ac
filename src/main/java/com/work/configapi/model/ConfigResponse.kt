package com.work.configapi.model
